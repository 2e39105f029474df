/*
 * Opens a new Context for the sync server and wraps it in an FcsSyncServerAbstractionM1Impl, in
 * fixed order: map and set the role, pick a creator file, log in with resetContext, then enable
 * the FCS group cache through a system inivar.
 */
package com.lanvebex.fcs.syncserver;

import java.io.File;

import matrix.db.Context;
import matrix.db.MQLCommand;

/**
 * M1 implementation of the {@link IFcsSyncServerAbstractionProvider}
 */
public class FcsSyncServerM1ProviderImpl extends IFcsSyncServerAbstractionProvider
{
    public FcsSyncServerAbstraction getAbstraction(String password, String user, String vault, String creatorFile, String role, boolean storageAccount) throws Exception
    {
        Context ctx = new Context("");

        // Apply M1 mapping rule on role (prepend ctx::).
        if (role != null)
        {
            String mappedRole = role;
            // Only storage accounts get the ctx:: prefix; other roles are set exactly as given.
            if (storageAccount)
            {
                mappedRole = mapToM1Role(role);
            }
            ctx.setRole(mappedRole);
        }

        // Fall back to the .creator file of the installation.
        String seed = System.getenv("MATRIXINSTALL");
        // An explicit creatorFile wins; otherwise $MATRIXINSTALL/.creator is used only when that
        // file exists, and null is passed on otherwise.
        if (creatorFile == null && seed != null)
        {
            File seedFile = new File(seed, ".creator");
            if (seedFile.exists())
            {
                creatorFile = seedFile.getPath();
            }
        }

        ctx.resetContext(user, password, vault, null, null, creatorFile);

        // Enable the FCS group cache
        MQLCommand.exec(ctx, "set system inivar set $1, $2", new String[] {
                "MX_FCS_GROUP_CACHE", "true" });

        return new FcsSyncServerAbstractionM1Impl(ctx);
    }

    /**
     * Adds the prefix at most once: Admin becomes ctx::Admin, ctx::Admin is unchanged and null
     * stays null.
     */
    private static String mapToM1Role(String role)
    {
        if (null == role)
        {
            return null;
        }
        if (role.startsWith("ctx::"))
        {
            return role;
        }
        return "ctx::" + role;
    }
}
