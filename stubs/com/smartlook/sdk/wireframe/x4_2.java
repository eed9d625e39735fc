// Stand-in for a Smartlook text view descriptor (obfuscated com.smartlook.sdk.wireframe.x4_2), which no registry serves; its subclass describes AppCompatTextView.
package com.smartlook.sdk.wireframe;

public class x4_2 extends TextViewDescriptor {
}
