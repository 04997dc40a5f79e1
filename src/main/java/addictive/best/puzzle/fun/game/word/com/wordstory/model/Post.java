package addictive.best.puzzle.fun.game.word.com.wordstory.model;

/**
 * One puzzle of R.raw.post, filled by Gson: the field names are the JSON keys. question holds the
 * tiles and answer the word they spell, in the same letter case.
 */
public class Post {
    private String question;
    private String answer;
    private String clue_one;
    private String clue_two;
    private String clue_three;
    private String clue_four;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getClue_one() {
        return clue_one;
    }

    public String getClue_two() {
        return clue_two;
    }

    public String getClue_three() {
        return clue_three;
    }

    public String getClue_four() {
        return clue_four;
    }

    public int getCurrentAnswerLength() {
        return answer.length();
    }
}
