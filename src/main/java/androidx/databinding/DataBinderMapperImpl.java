/*
 * Builds the merged data-binding mapper by registering the app package's DataBinderMapperImpl with
 * the MergedDataBinderMapper base in the constructor.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: DataBindingUtil instantiates this class in
 * its static initializer. It merges the app's mapper; addMapper also adds the mappers that one
 * lists in collectDependencies (the library ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tordenex.bus.DataBinderMapperImpl());
    }
}
