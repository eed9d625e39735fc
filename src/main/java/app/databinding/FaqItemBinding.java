/*
 * Binds an FAQ entry layout with a question row, an answer group, an arrow image, a separator and
 * a Barrier. The static inflate methods build the layout and cast the result to this type. A
 * concrete subclass receives the resolved views through the constructor and implements setFaqItem,
 * which supplies the RenveLinFAQItem that the layout's expressions read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class FaqItemBinding extends ViewDataBinding {
    /**
     * Uses the default component path by delegating with a null component. The call to
     * getDefaultComponent does not change which component is passed on.
     */
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the returned root is detached
        // and the caller must add it to a container. The cast throws ClassCastException if the
        // layout's binding is not of this type.
        return (FaqItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.faq_item,
                null,
                false,
                component
        );
    }

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.Group answerGroup;
    @NonNull
    public final android.widget.TextView answerText;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout questionLayout;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.view.View separatorView;
    @Bindable
    public com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem faqItem;

    public FaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Barrier barrier
            , androidx.constraintlayout.widget.ConstraintLayout questionLayout
            , androidx.constraintlayout.widget.Group answerGroup
            , android.widget.TextView questionText
            , android.widget.ImageView arrowImage
            , android.view.View separatorView
            , android.widget.TextView answerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.questionLayout = questionLayout;
        this.answerGroup = answerGroup;
        this.questionText = questionText;
        this.arrowImage = arrowImage;
        this.separatorView = separatorView;
        this.answerText = answerText;
    }
    /**
     * Implemented by the concrete binding. Null is accepted.
     */
    public abstract void setFaqItem(@Nullable com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem faqItem);
}
