package addictive.best.puzzle.fun.game.word.com.wordstory.model;

/**
 * One leader of R.raw.leader, filled by Gson: the field names are the JSON keys. image names a
 * drawable. RankingActivity also builds the player's row with the setters.
 */
public class Leader {
    private int id;
    private String name;
    private String brand;
    private String image;
    private int rank;
    private String salary;
    private String personality;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }
}
