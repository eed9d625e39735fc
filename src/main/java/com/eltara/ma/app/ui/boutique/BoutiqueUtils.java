/*
 * Abstract class with no members, so it holds no state and cannot be instantiated directly.
 */
package com.eltara.ma.app.ui.boutique;

public abstract class BoutiqueUtils {
}
