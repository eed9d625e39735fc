/*
 * Binds a category row. From a Categories model and a selected flag it fills two text views, loads
 * an icon, shows or hides the nested list, and enables or dims the row. The setters and
 * invalidateAll record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and touches only the views whose inputs
 * changed. TextBindings.isFrench decides whether the French or the Arabic label and description
 * are fetched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextViewAdapter;

import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.Categories;

public class CategoryItemBinding extends RenveLinKdoSectionBinding  {

    /**
     * Both are null, so no view is looked up by id and all five slots come from tagged views.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the row's LinearLayout, and indices 1 to 4 are the icon, the two
        // texts and the list handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views once they have been found.
        this.headerText.setTag(null);
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seeAllText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already opens every branch in
                // executeBindings, because each mask it tests (0x5, 0x6) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied. executeBindings zeroes the field when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategories(Categories Categories) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // value.
        this.categories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 14 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while views are being
            // updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Categories categories = this.categories;
        Boolean selected = this.selected;
        String description = null;
        boolean labelArMissing = false;
        // Non-zero when categories changed or on a full rebind.
        long categoriesDirty = dirtyFlags & 0x5L;
        boolean isFrench;
        String categoriesIcon;
        boolean enabled;
        int categoryListVisibility;
        float rootAlpha;
        if (categoriesDirty != 0) {
            isFrench = TextBindings.isFrench();
            if (categoriesDirty != 0) {
                // mark the French or the Arabic texts to be read below
                dirtyFlags |= isFrench ? 0x1400L : 0xa00L;
            }
            Boolean expanded;
            Boolean disabled;
            if (categories != null) {
                expanded = categories.getExpanded();
                categoriesIcon = categories.getIcon();
                disabled = categories.getDisabled();
            } else {
                expanded = null;
                categoriesIcon = null;
                disabled = null;
            }
            // safeUnbox turns a null Boolean into false, so a null model or a null getter result
            // means collapsed and enabled.
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            boolean isDisabled = ViewDataBinding.safeUnbox(disabled);
            enabled = !isDisabled;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isExpanded ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isDisabled ? 0x40L : 0x20L;
            }
            // When expanded, the nested RecyclerView is shown; otherwise it is GONE and takes no
            // space.
            categoryListVisibility = isExpanded ? View.VISIBLE : View.GONE;
            // A disabled row stays visible but at 40% opacity, and enabled, set just above, also
            // makes it neither clickable nor focusable.
            rootAlpha = isDisabled ? 0.4f : 1.0f;
        } else {
            // These are placeholders only, so that the locals are definitely assigned. They are
            // never applied, because the bind step below checks the same 0x5 mask.
            categoriesIcon = null;
            isFrench = false;
            categoryListVisibility = 0;
            enabled = false;
            rootAlpha = 0f;
        }
        // Non-zero when selected changed or on a full rebind.
        long selectedDirty = dirtyFlags & 0x6L;
        int iconVisibility;
        if (selectedDirty != 0) {
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= isSelected ? 0x100000L : 0x80000L;
            }
            // On the first full bind selected is still null, which unboxes to false, so the icon
            // starts GONE.
            iconVisibility = isSelected ? View.VISIBLE : View.GONE;
        } else {
            iconVisibility = 0;
        }
        String labelArCategories;
        String descriptionFrCategories;
        boolean descriptionFrMissing;
        String descriptionArCategories;
        boolean descriptionArMissing;
        String labelFrCategories;
        boolean labelFrMissing;
        // 0x1e00 is the union of the four text bits 0x200, 0x400, 0x800 and 0x1000. For example,
        // with French, setting categories turns 0x1 into 0x1401 plus the expanded and disabled
        // bits, so only the 0x400 label and 0x1000 description getters run and the Arabic strings
        // stay null.
        if ((dirtyFlags & 0x1e00L) != 0) {
            long labelArDirty = dirtyFlags & 0x200L;
            if (labelArDirty != 0) {
                if (categories != null) {
                    labelArCategories = categories.getLabelAr();
                } else {
                    labelArCategories = null;
                }
                labelArMissing = labelArCategories == null;
                if (labelArDirty != 0) {
                    dirtyFlags |= labelArMissing ? 0x10L : 0x8L;
                }
            } else {
                labelArCategories = null;
                labelArMissing = false;
            }
            long descriptionFrDirty = dirtyFlags & 0x1000L;
            if (descriptionFrDirty != 0) {
                if (categories != null) {
                    descriptionFrCategories = categories.getDescriptionFr();
                } else {
                    descriptionFrCategories = null;
                }
                descriptionFrMissing = descriptionFrCategories == null;
                if (descriptionFrDirty != 0) {
                    dirtyFlags |= descriptionFrMissing ? 0x4000L : 0x2000L;
                }
            } else {
                descriptionFrCategories = null;
                descriptionFrMissing = false;
            }
            long descriptionArDirty = dirtyFlags & 0x800L;
            if (descriptionArDirty != 0) {
                if (categories != null) {
                    descriptionArCategories = categories.getDescriptionAr();
                } else {
                    descriptionArCategories = null;
                }
                descriptionArMissing = descriptionArCategories == null;
                if (descriptionArDirty != 0) {
                    dirtyFlags |= descriptionArMissing ? 0x40000L : 0x20000L;
                }
            } else {
                descriptionArCategories = null;
                descriptionArMissing = false;
            }
            long labelFrDirty = dirtyFlags & 0x400L;
            if (labelFrDirty != 0) {
                if (categories != null) {
                    labelFrCategories = categories.getLabelFr();
                } else {
                    labelFrCategories = null;
                }
                labelFrMissing = labelFrCategories == null;
                if (labelFrDirty != 0) {
                    dirtyFlags |= labelFrMissing ? 0x10000L : 0x8000L;
                }
            } else {
                labelFrCategories = null;
                labelFrMissing = false;
            }
        } else {
            // Reached when only selected changed, so no text getter is called on this pass.
            labelFrCategories = null;
            labelArCategories = null;
            descriptionFrCategories = null;
            descriptionArCategories = null;
            labelFrMissing = false;
            descriptionFrMissing = false;
            descriptionArMissing = false;
        }
        // missing texts are shown as empty strings
        if ((dirtyFlags & 0x200L) != 0) {
            if (labelArMissing) {
                labelArCategories = "";
            }
        } else {
            // An unset bit means this text was not fetched on this pass, so it stays null and is
            // never the one chosen below.
            labelArCategories = null;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (descriptionFrMissing) {
                descriptionFrCategories = "";
            }
        } else {
            descriptionFrCategories = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (labelFrMissing) {
                labelFrCategories = "";
            }
        } else {
            labelFrCategories = null;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (descriptionArMissing) {
                descriptionArCategories = "";
            }
        } else {
            descriptionArCategories = null;
        }
        long bindCategories = dirtyFlags & 0x5L;
        String label;
        if (bindCategories != 0) {
            // Takes the label and description of the language picked above. For example, French
            // with getLabelFr returning null yields label "".
            label = isFrench ? labelFrCategories : labelArCategories;
            description = isFrench ? descriptionFrCategories : descriptionArCategories;
        } else {
            label = null;
        }
        if (bindCategories != 0) {
            // The description goes to headerText and the label goes to seeAllText.
            TextViewAdapter.setText(this.headerText, description);
            TextBindings.loadImage(this.iconView, categoriesIcon);
            this.recyclerView.setVisibility(categoryListVisibility);
            this.rootLayout.setClickable(enabled);
            this.rootLayout.setFocusable(enabled);
            TextViewAdapter.setText(this.seeAllText, label);
            // setAlpha is only called from API level 11, so on older builds the dimming is skipped
            // while clickability still follows enabled.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(rootAlpha);
            }
        }
        // The icon's visibility is the only view tied to selected, so a setSelected call alone
        // reaches just this update.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 and 12 are the ids the setters also pass to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (14 == variableId) {
            setCategories((Categories) variable);
        }
        else if (12 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
