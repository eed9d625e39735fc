/*
 * Receives the selected choice as an untyped Object, so the implementer must cast it.
 */
package com.eltara.ma.app.ui.boutique.choices;

public interface ChoiceListener {
    void onChoiceSelected(Object choice);
}
