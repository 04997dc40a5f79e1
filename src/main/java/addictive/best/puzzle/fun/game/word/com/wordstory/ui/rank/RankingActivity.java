/*
 * Shows the ranking screen. Leaders appear in the reverse of their stored order, with the current
 * user inserted as an extra row at the matching spot, and the list is scrolled to that row.
 * initView reads the leaders from AppDataManager and reorders them through getListLeader, which
 * also records positionUser. It then hands the result to a RankAdapter and scrolls. The close icon
 * leaves the screen in the same way as a back press.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank;

import addictive.best.puzzle.fun.game.word.com.wordstory.BR;
import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.databinding.ActivityRankBinding;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Leader;
import addictive.best.puzzle.fun.game.word.com.wordstory.ui.base.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

public class RankingActivity extends BaseActivity<ActivityRankBinding, RankingActivityModel>
        implements RankingNavigator, View.OnClickListener{

	RankingActivityModel rankingActivityModel;
	/**
	 * This is the row index of the inserted user entry. It stays 0 when the user is not inserted,
	 * so the list then opens at the top.
	 */
	private int positionUser = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireNonNull throws if this activity has no action bar.
		Objects.requireNonNull(getSupportActionBar()).hide();
		// rankingActivityModel is assigned only in getViewModel, so that call must have happened
		// during super.onCreate, before the navigator is set here.
		rankingActivityModel.setNavigator(this);
        initView();
	}
     private void initView(){

         View imvClose = findViewById(R.id.imv_close);
         imvClose.setOnClickListener(this);

         RecyclerView recycleRank = findViewById(R.id.recycleRank);
         recycleRank.setHasFixedSize(true);
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
         recycleRank.setLayoutManager(linearLayoutManager);
         ArrayList<Leader> listLeader = AppDataManager.getInstance().getListLeader();

         RankAdapter rankAdapter = new RankAdapter(getListLeader(listLeader),this, position -> {
             Toast.makeText(RankingActivity.this,"click at postion purchase " + position,Toast.LENGTH_SHORT).show();
         });
         recycleRank.setAdapter(rankAdapter);
         // This relies on getListLeader having already run in the adapter's constructor argument,
         // which sets positionUser.
         recycleRank.scrollToPosition(positionUser);
     }

     /**
      * Reverses the list and inserts the user after leader i when leader i-1's rank is at most
      * userRank and userRank is below leader i's rank. For ranks [10,20,30] and userRank 15, the
      * result is [30,20,user,10] and positionUser is 2. Users below the first rank, or at or
      * above the last, are not inserted. An empty list gives an empty result.
      */
     private ArrayList<Leader> getListLeader(ArrayList<Leader> listLeader){
	     ArrayList<Leader> listRanking = new ArrayList<>();
	     long userRank = AppDataManager.getInstance().getCurrentRank();

	     // Walking from the last leader to the first reverses the order. Index 0 is appended on
	     // its own so that the check below never reads index -1.
	     for (int i = listLeader.size()-1; i >= 0 ; i--){
             if(i == 0){
                 listRanking.add(listLeader.get(i));
                 break;
             }
	         long rank = listLeader.get(i).getRank();
	         if(userRank >= listLeader.get(i-1).getRank() && userRank<rank){
                 listRanking.add(listLeader.get(i));
                 Leader userRanking = makeNewUserRanking(listLeader.get(i)); //new ranking for User
                 listRanking.add(userRanking);
                 // Leader i lands at index size-1-i of the reversed list, and the user lands right
                 // after it at size-i. For 4 leaders and i = 3, the user is at index 1.
                 positionUser = listLeader.size() - i;
             }else{
                 listRanking.add(listLeader.get(i));
             }
         }

         return listRanking;
     }

     /**
      * Builds the user's row from the leader it follows. Brand, salary and id come from that
      * leader, while name, image and rank come from AppDataManager, with the rank narrowed to int
      * for setRank. Because the row shares that leader's id, RankAdapter can pick it as
      * currentLeaderId.
      */
     private Leader makeNewUserRanking(Leader leader){
         Leader userRanking = new Leader();
         userRanking.setName(AppDataManager.getInstance().getCurrentUserName());
         userRanking.setBrand(leader.getBrand());
         userRanking.setImage(AppDataManager.getInstance().getCurrentUserImage());
         userRanking.setRank((int) AppDataManager.getInstance().getCurrentRank());
         userRanking.setSalary(leader.getSalary());
         userRanking.setId(leader.getId());
         userRanking.setPersonality("Funny, Careful, Wise");
         return userRanking;
     }
    @Override
    public RankingActivityModel getViewModel() {
        // Creates the view model and keeps it in rankingActivityModel, the field that onCreate
        // uses.
        rankingActivityModel = new RankingActivityModel();
        return rankingActivityModel;
    }


    @Override
	public void onClick(View v) {
     // Only the close icon is handled, and it leaves through the base back-press behaviour.
     switch (v.getId()) {
         case R.id.imv_close:
             super.onBackPressed();
             break;

     }
	}

	@Override
	public int getBindingVariable() {
		return BR.viewModelRank;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_rank;
	}



}
