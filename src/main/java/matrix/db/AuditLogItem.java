/*
 * Holds one audit log transaction as its ID and XML payload, both fixed at construction because no
 * setters exist.
 */
package matrix.db;

public class AuditLogItem implements ObjectWithSelect
{
    public String getPayload() {
        return payload;
    }
    private String payload;

    public String getTransactionId() {
        return transactionId;
    }
    private String transactionId;

    public AuditLogItem(String transactionId)
    {
        this.transactionId = transactionId;
        // ID-only items get an empty payload rather than null, which is how AuditLogIterator
        // builds them in ids-only mode.
        payload = "";
    }

    /**
     * Constructor
     *
     * @param transactionId
     *            transaction reference ID.
     * @param payload
     *            transaction XML payload.
     */
    public AuditLogItem(String transactionId, String payload)
    {
        this.transactionId = transactionId;
        this.payload = payload;
    }

}
