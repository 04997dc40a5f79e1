package addictive.best.puzzle.fun.game.word.com.wordstory.model;

/**
 * A coin pack of the purchase dialog: coins, price in dollars and an optional extra label.
 */
public class Purchase {
    private final int number;
    private final float price;
    private final String profit;

    public Purchase(int number, float price, String profit) {
        this.number = number;
        this.price = price;
        this.profit = profit;
    }

    public int getNumber() {
        return number;
    }

    public float getPrice() {
        return price;
    }

    public String getProfit() {
        return profit;
    }
}
