// Stand-in for Smartlook's log API (obfuscated com.smartlook.s5_2), which no registry serves; its callers call nothing on it.
package com.smartlook;

public class s5_2 {
}
