/*
 * Aggregates finished probes into codahale metrics meters that are exposed over JMX. Each of
 * checkin and checkout has a global count meter and a global size meter, plus a pair per tenant
 * and verb created on first use. Probes with any other verb are only trace-logged.
 */
package com.calnera.fcs.fcs.probe;

import com.codahale.metrics.JmxReporter;
import com.codahale.metrics.Meter;
import com.codahale.metrics.MetricRegistry;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProbeCentral
{
	private ProbeCentral()
	{
	}

	;
	final static Logger logger = LoggerFactory.getLogger("FCSActivity");
	final static String count = "Count";
	final static String size = "Size";

	final static class MerterCouple
	{
		private Meter count, size;

		public MerterCouple(Meter count, Meter size)
		{
			this.count = count;
			this.size = size;
		}

		public void markRequest()
		{
			count.mark();
		}

		public void markSize(long value)
		{
			size.mark(value);
		}
	}
	
	
	final static MetricRegistry metrics = new MetricRegistry();
	final static Meter checkoutCountMeter = metrics.meter("checkoutCount");
	final static Meter checkoutSizeMeter = metrics.meter("checkoutSize");
	final static Meter checkinCountMeter = metrics.meter("checkinCount");
	final static Meter checkinSizeMeter = metrics.meter("checkinSize");
	final static JmxReporter reporter = JmxReporter.forRegistry(metrics).inDomain("3DEXPERIENCE").build();
	
	/**
	 * The reporter starts when the class is first loaded, so the meters are visible over JMX from
	 * then on.
	 */
	static
	{
		reporter.start();
	}

	/**
	 * Keyed by tenant/verb. It is only touched inside the synchronized add, which guards this
	 * plain HashMap.
	 */
	private static HashMap<String, MerterCouple> meters = new HashMap<String, MerterCouple>();

	public static synchronized void add(Probe p)
	{
		if (logger.isTraceEnabled())
			logger.trace(p.toString());
		String op = p.getVerb();
		if (op.equals("checkin") || op.equals("checkout"))
		{
			// E.g. tenant global and verb checkin give the key global/checkin and the meters
			// global/checkinCount and global/checkinSize.
			String key = p.getTenant() + "/" + op;
			MerterCouple m = meters.get(key);
			if (m == null)
			{
				m = new MerterCouple(metrics.meter(key + count), metrics.meter(key + size));
				meters.put(key, m);
			}
			m.markRequest();
			m.markSize(p.getSize());
			if(op.equals("checkin"))
			{
				checkinCountMeter.mark();
				checkinSizeMeter.mark(p.getSize());
			}
			if(op.equals("checkout"))
			{
				checkoutCountMeter.mark();
				checkoutSizeMeter.mark(p.getSize());
			}
		}
	}
}
