/*
 * Keeps final references to a RecyclerView list, a generation-date text, and a reissue
 * RelativeLayout with a reissue text. Each is set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding6 extends androidx.databinding.ViewDataBinding {
    public final TextView generationDateText;

    /**
     * This RecyclerView needs an adapter and a layout manager from the caller before it shows
     * rows.
     */
    public final RecyclerView list;

    public final RelativeLayout reissueContainer;

    public final TextView reissueText;

    public RecyclerListBinding6(final Object bindingComponent, final View view, final int localFieldCount, final TextView generationDateText, final RecyclerView list, final RelativeLayout reissueContainer, final TextView reissueText) {
        super(bindingComponent, view, localFieldCount);
        this.generationDateText = generationDateText;
        this.list = list;
        this.reissueContainer = reissueContainer;
        this.reissueText = reissueText;
    }
}
