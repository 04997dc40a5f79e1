package addictive.best.puzzle.fun.game.word.com.wordstory.model;

/**
 * The tag of a question tile: its index in the question, its letter and whether it is still on
 * the board. A change of visibility means a new tag.
 */
public class TagQuestion {
    private final int position;
    private final char character;
    private final boolean visible;

    public TagQuestion(int position, char character, boolean visible) {
        this.position = position;
        this.character = character;
        this.visible = visible;
    }

    public int getPosition() {
        return position;
    }

    public char getCharacter() {
        return character;
    }

    public boolean isVisible() {
        return visible;
    }
}
