package addictive.best.puzzle.fun.game.word.com.wordstory.model;

import java.util.ArrayList;

/**
 * Root object of R.raw.post. The list is indexed by day, so entry 0 is never shown.
 */
public class ContentPost {
    private ArrayList<Post> listPost;

    public ArrayList<Post> getListPost() {
        return listPost;
    }
}
