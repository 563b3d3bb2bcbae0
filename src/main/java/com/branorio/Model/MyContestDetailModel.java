/*
 * Builds a contest's detail model from a JSON response by copying string fields out of a
 * game-detail object and a user object, then turning three JSON arrays into lists of opponents,
 * lineup players and season weeks. Both constructors do the same copying. The first reads game
 * fields from main's nested "game_detail" object and everything else from main itself, while the
 * second reads everything from one flat object. Every string field starts as an empty string, so a
 * key the JSON lacks leaves its field as "" rather than null. The object is Serializable, so it
 * can be passed whole between components.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyContestDetailModel implements Serializable {
    /**
     * Game and league fields follow. Each holds the text of the matching JSON key, so values such
     * as entry_fee or prize_pool must be parsed by callers before any arithmetic or numeric
     * comparison.
     */
    public String game_detail="";
    public String game_unique_id="";
    public String player_salary_master_id="";
    public String game_name="";
    public String league_id="";
    public String league_duration_id="";
    public String season_scheduled_date="";
    public String season_week="";
    public String season_current_week="";
    public String season_scoring_week="";
    public String league_drafting_styles_id="";
    public String league_salary_cap_id="";
    public String size="";
    public String entry_fee="";
    public String prize_pool="";
    public String league_number_of_winner_id="";
    public String is_cancel="";
    public String buckets="";
    public String status="";
    public String site_rake="";
    public String league_desc="";
    public String duration_desc="";
    public String drafting_styles_desc="";
    public String salary_cap="";
    public String duration_id="";
    public String drafting_styles_id="";
    public String total_user_joined="";
    public String number_of_winner_desc="";
    public String prize_distributed="";
    public String serial_no="";
    public String sports_desc="";
    public String game_date="";
    public String selected_matches="";
    public String is_uncapped="";
    public String prize_description="";

    /**
     * These fields describe the current user's own entry in the contest and are copied from the
     * "user" object. Rank and scores stay as text.
     */
    public String name="";
    public String image="";
    public String user_id="";
    public String lineup_master_id="";
    public String email="";
    public String week_score="";
    public String total_score="";
    public String rank="";
    public String is_winner="";

    /**
     * OpponentModel.getList returns an empty list when the "user_detail" array is missing, so
     * opponentList is never null after construction.
     */
    public ArrayList<OpponentModel> opponentList = new ArrayList<>();

    /**
     * season_weeks holds week labels as strings, filled from the "season_weeks" array by
     * ContestPlayerModel's helper rather than by a helper in this class.
     */
    public ArrayList<String> season_weeks = new ArrayList<>();
    public ArrayList<ContestPlayerModel> playerList = new ArrayList<>();

    /**
     * Expects the nested layout: game fields under main["game_detail"], the user's entry under
     * main["user"], and the three arrays at main's top level. Both nested objects are required,
     * because optJSONObject returns null for a missing key and the first optString call on that
     * null throws NullPointerException.
     */
    public MyContestDetailModel(JSONObject main) {

        JSONObject jsonObject = main.optJSONObject("game_detail");

        // Each optString call returns the fallback "" when the key is absent and turns a number or
        // boolean into its text form. For example, an entry_fee of 10 in the JSON becomes "10".
        prize_description=jsonObject.optString("prize_description","");
        is_uncapped=jsonObject.optString("is_uncapped","");
        selected_matches=jsonObject.optString("selected_matches","");
        game_date=jsonObject.optString("game_date","");
        sports_desc=jsonObject.optString("sports_desc","");
        serial_no=jsonObject.optString("serial_no","");
        prize_distributed=jsonObject.optString("prize_distributed","");
        number_of_winner_desc=jsonObject.optString("number_of_winner_desc","");
        drafting_styles_id=jsonObject.optString("drafting_styles_id","");
        salary_cap=jsonObject.optString("salary_cap","");
        drafting_styles_desc=jsonObject.optString("drafting_styles_desc","");
        duration_desc=jsonObject.optString("duration_desc","");
        league_desc=jsonObject.optString("league_desc","");
        site_rake=jsonObject.optString("site_rake","");
        status=jsonObject.optString("status","");
        buckets=jsonObject.optString("buckets","");
        is_cancel=jsonObject.optString("is_cancel","");
        league_number_of_winner_id=jsonObject.optString("league_number_of_winner_id","");
        prize_pool=jsonObject.optString("prize_pool","");
        entry_fee=jsonObject.optString("entry_fee","");
        size=jsonObject.optString("size","");
        league_salary_cap_id=jsonObject.optString("league_salary_cap_id","");
        // This reads a key named "game_detail" inside the game_detail object, which is separate
        // from the nested object fetched from main above.
        game_detail=jsonObject.optString("game_detail","");
        game_unique_id=jsonObject.optString("game_unique_id","");
        player_salary_master_id=jsonObject.optString("player_salary_master_id","");
        game_name=jsonObject.optString("game_name","");
        league_id=jsonObject.optString("league_id","");
        league_duration_id=jsonObject.optString("league_duration_id","");
        duration_id=jsonObject.optString("duration_id","");
        season_scheduled_date=jsonObject.optString("season_scheduled_date","");
        season_week=jsonObject.optString("season_week","");
        season_current_week=jsonObject.optString("season_current_week","");
        season_scoring_week=jsonObject.optString("season_scoring_week","");
        league_drafting_styles_id=jsonObject.optString("league_drafting_styles_id","");

        // The user object sits beside "game_detail" in main, not inside it.
        JSONObject userjsonObject = main.optJSONObject("user");
        name=userjsonObject.optString("name","");
        image=userjsonObject.optString("image","");
        user_id=userjsonObject.optString("user_id","");
        lineup_master_id=userjsonObject.optString("lineup_master_id","");
        total_score=userjsonObject.optString("total_score","");
        week_score=userjsonObject.optString("week_score","");
        is_winner=userjsonObject.optString("is_winner","");
        rank=userjsonObject.optString("rank","");

        // Each "user_detail" element becomes one OpponentModel, in array order.
        opponentList = OpponentModel.getList(main.optJSONArray("user_detail"));

        playerList = ContestPlayerModel.getList(main.optJSONArray("user_lineup"));

        season_weeks = ContestPlayerModel.getSeasonList(main.optJSONArray("season_weeks"));
    }

    /**
     * Reads the same keys as the first constructor but from one flat object, for responses where
     * the game fields, "user", "user_detail", "user_lineup" and "season_weeks" all sit at the same
     * level. The "user" object must be present, or the user-field reads throw
     * NullPointerException.
     */
    public MyContestDetailModel(JSONObject jsonObject,String buckets) {
        prize_description=jsonObject.optString("prize_description","");
        is_uncapped=jsonObject.optString("is_uncapped","");
        selected_matches=jsonObject.optString("selected_matches","");
        game_date=jsonObject.optString("game_date","");
        sports_desc=jsonObject.optString("sports_desc","");
        serial_no=jsonObject.optString("serial_no","");
        prize_distributed=jsonObject.optString("prize_distributed","");
        number_of_winner_desc=jsonObject.optString("number_of_winner_desc","");
        drafting_styles_id=jsonObject.optString("drafting_styles_id","");
        salary_cap=jsonObject.optString("salary_cap","");
        drafting_styles_desc=jsonObject.optString("drafting_styles_desc","");
        duration_desc=jsonObject.optString("duration_desc","");
        league_desc=jsonObject.optString("league_desc","");
        site_rake=jsonObject.optString("site_rake","");
        status=jsonObject.optString("status","");
        // The this. prefix is required because the buckets parameter shadows the field. Without
        // it, the JSON value would go into the parameter and the field would stay "".
        this.buckets=jsonObject.optString("buckets","");
        is_cancel=jsonObject.optString("is_cancel","");
        league_number_of_winner_id=jsonObject.optString("league_number_of_winner_id","");
        prize_pool=jsonObject.optString("prize_pool","");
        entry_fee=jsonObject.optString("entry_fee","");
        size=jsonObject.optString("size","");
        league_salary_cap_id=jsonObject.optString("league_salary_cap_id","");
        game_detail=jsonObject.optString("game_detail","");
        game_unique_id=jsonObject.optString("game_unique_id","");
        player_salary_master_id=jsonObject.optString("player_salary_master_id","");
        game_name=jsonObject.optString("game_name","");
        league_id=jsonObject.optString("league_id","");
        league_duration_id=jsonObject.optString("league_duration_id","");
        duration_id=jsonObject.optString("duration_id","");
        season_scheduled_date=jsonObject.optString("season_scheduled_date","");
        season_week=jsonObject.optString("season_week","");
        season_current_week=jsonObject.optString("season_current_week","");
        season_scoring_week=jsonObject.optString("season_scoring_week","");
        league_drafting_styles_id=jsonObject.optString("league_drafting_styles_id","");

        JSONObject userjsonObject = jsonObject.optJSONObject("user");
        name=userjsonObject.optString("name","");
        image=userjsonObject.optString("image","");
        user_id=userjsonObject.optString("user_id","");
        lineup_master_id=userjsonObject.optString("lineup_master_id","");
        total_score=userjsonObject.optString("total_score","");
        week_score=userjsonObject.optString("week_score","");
        is_winner=userjsonObject.optString("is_winner","");
        rank=userjsonObject.optString("rank","");

        opponentList = OpponentModel.getList(jsonObject.optJSONArray("user_detail"));

        playerList = ContestPlayerModel.getList(jsonObject.optJSONArray("user_lineup"));

        season_weeks = ContestPlayerModel.getSeasonList(jsonObject.optJSONArray("season_weeks"));
    }
}
