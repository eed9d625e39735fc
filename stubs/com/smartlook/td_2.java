// Stand-in for Smartlook's setup configuration API (obfuscated com.smartlook.td_2), which no registry serves; its callers call nothing on it.
package com.smartlook;

public class td_2 {
}
