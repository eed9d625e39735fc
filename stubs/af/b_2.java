// Stand-in for Firebase Performance's executor type (obfuscated af.b_2), which no registry serves; the app only holds and passes it on.
package af;

public class b_2 {
}
