package moc.ytibeno.ing.football;

public final class BuildConfig {

    public final static boolean isMultiVersion = false;

    public final static boolean IS_FIVE_MENU = true;

    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "moc.ytibeno.ing.football";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "huawei";
    public final static int VERSION_CODE = 1685329752;
    public final static String VERSION_NAME = "3.6.6";
}
