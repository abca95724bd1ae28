package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, written in place of the data-binding compiler: it hands
 * every lookup on to this app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalmenia.betdroid_lib.DataBinderMapperImpl());
  }
}
