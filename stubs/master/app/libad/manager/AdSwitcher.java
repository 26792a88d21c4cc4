package master.app.libad.manager;

/**
 * Stand-in for the ad library's switch board (ads are not rebuilt): every slot is enabled.
 */
public class AdSwitcher {
    private static final AdSwitcher INSTANCE = new AdSwitcher();

    public static AdSwitcher getInstance() {
        return INSTANCE;
    }

    public boolean isEnable(int slot) {
        return true;
    }
}
