// Stands in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates: it adds the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltara.ma.app.DataBinderMapperImpl());
  }
}
