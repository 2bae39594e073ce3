package unnamed;

public final class Defaults {
    /**
     * One shared instance built with tag 12.
     */
    public static final MediaStoreUri instance = new MediaStoreUri((byte) 12);
}
