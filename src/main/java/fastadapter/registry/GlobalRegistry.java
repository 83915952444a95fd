/*
 * Shares one AlphaFader, created once at class load, with every caller of getInstance.
 */
package fastadapter.registry;

import fastadapter.base.AlphaFader;

public abstract class GlobalRegistry {
    private static final AlphaFader instance = new AlphaFader();
    
    public static final AlphaFader getInstance() {
        return instance;
    }
}
