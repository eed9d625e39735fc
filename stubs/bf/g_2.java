// Stand-in for Firebase Performance's clock (obfuscated bf.g_2), which no registry serves; the app only holds and passes it on.
package bf;

public class g_2 {
}
