package android.databinding;

/**
 * Created by DataBindingUtil by this exact name; it hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new addictive.best.puzzle.fun.game.word.com.wordstory.DataBinderMapperImpl());
    }
}
