// Stand-in for Firebase Performance's metrics config (obfuscated mf.a_2), which no registry serves: g() gives the one shared instance.
package mf;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 g() {
        return instance;
    }
}
