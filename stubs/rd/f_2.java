// Stand-in for Firebase Performance's config store (obfuscated rd.f_2), which no registry serves; the app only holds and passes it on.
package rd;

public class f_2 {
}
