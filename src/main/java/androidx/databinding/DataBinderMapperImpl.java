package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper that DataBindingUtil loads by
 * this name. It merges the app module's mapper, named as the compiler names a feature module's
 * mapper, so that it is found once that class is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.teltelin.swagbucksmobile.DataBinderMapperImpl");
  }
}
