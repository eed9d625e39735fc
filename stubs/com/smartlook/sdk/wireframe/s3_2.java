// Stand-in for a Smartlook RecyclerView descriptor (obfuscated com.smartlook.sdk.wireframe.s3_2), which no registry serves; its subclass describes NavigationMenuView.
package com.smartlook.sdk.wireframe;

public class s3_2 extends RecyclerViewDescriptor {
}
