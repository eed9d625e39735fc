/*
 * Binds a section layout with a header text, an icon, a RecyclerView and a see-all text, plus two
 * layout variables: a Categories object and a Boolean selection flag. It inflates its layout from
 * LayoutIds. The setters are abstract, while the getters return the public fields, which this
 * class's constructor leaves null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.Categories;

public abstract class RenveLinKdoSectionBinding extends ViewDataBinding {
    public final TextView headerText;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView seeAllText;

    public Categories categories;

    public Boolean selected;

    /**
     * The categoryList argument is stored in recyclerView; the other arguments keep their names.
     */
    public RenveLinKdoSectionBinding(Object _bindingComponent, View _root,
          int _localFieldCount, TextView headerText, ImageView iconView,
          RecyclerView categoryList, TextView seeAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.iconView = iconView;
    this.recyclerView = categoryList;
    this.seeAllText = seeAllText;
  }

  public abstract void setCategories(Categories categories);

  /**
   * Returns the field as it stands, which is null until something assigns categories; this class
   * never does.
   */
  @Nullable
  public Categories getCategories() {
      return categories;
  }

  public abstract void setSelected(Boolean selected);

  @Nullable
  public Boolean getSelected() {
      return selected;
  }

  /**
   * Forwards a null component to the two-argument overload.
   */
  public static RenveLinKdoSectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates detached from any parent, so the caller attaches getRoot() where the section belongs.
   */
  public static RenveLinKdoSectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.club_inwi_kdo_section_item, null, false, component);
  }
}
