// Stand-in for Smartlook's view extension holder (obfuscated com.smartlook.y2_2), which no registry serves: a_5.m() gives the shared sensitivity API.
package com.smartlook;

public class y2_2 {
    public static final class a_5 {
        private static final sd_2 sensitivity = new sd_2();

        public static sd_2 m() {
            return sensitivity;
        }
    }
}
