package addictive.best.puzzle.fun.game.word.com.wordstory.model;

import java.util.ArrayList;

/**
 * Root object of R.raw.leader, the leaders in rising rank order.
 */
public class ContentLeader {
    private ArrayList<Leader> listLeader;

    public ArrayList<Leader> getListLeader() {
        return listLeader;
    }
}
