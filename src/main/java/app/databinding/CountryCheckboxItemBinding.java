/*
 * Binds a checkbox item to one CountryItem. The country field keeps the model for getCountry().
 * setCountry() is abstract, so a subclass decides how the model reaches checkBox. The inflate pair
 * creates the item without a parent, and the one-argument form uses a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.myLine.CountryItem;

public abstract class CountryCheckboxItemBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;
  
  /**
   * Public and non-final, so writing it directly skips setCountry(). It is null until something
   * sets it.
   */
  public CountryItem country;
  
  public CountryCheckboxItemBinding(Object paramObject, View paramView, int paramInt, AppCompatCheckBox paramAppCompatCheckBox) {
    super(paramObject, paramView, paramInt);
    this.checkBox = paramAppCompatCheckBox;
  }
  
  public static CountryCheckboxItemBinding inflate(LayoutInflater paramLayoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, null);
  }
  
  public static CountryCheckboxItemBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    return (CountryCheckboxItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.country_checkbox_item, null, false, paramObject);
  }
  
  public CountryItem getCountry() {
    return this.country;
  }
  
  public abstract void setCountry(CountryItem paramCountryItem);
}
