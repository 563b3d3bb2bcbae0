/*
 * Stands in for the app's backend: answers every server path the app calls from an in-memory
 * state seeded from seed.json (beside this class), in the envelope the app's network layer reads:
 * success {"response_code":200,"message":...,"data":...}, refusal {"response_code":500|401,...}.
 * A GET is answered with an uploaded file or with a page, document or picture from files/.
 * Runs on loopback inside an okhttp3 MockWebServer.
 */
package com.branorio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer extends Dispatcher {

    /** Thrown by handlers to answer with a refusal envelope. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A saved lineup: the weekly one (collectionId empty) or a contest team. */
    static class Lineup {
        String id;
        String userId;
        String week;
        String collectionId = "";
        String teamName = "";
        String formation = "";
        JsonArray entries = new JsonArray();
    }

    /** One lineup entered into one contest. */
    static class Entry {
        String id;
        String contestId;
        String lineupId;
        String userId;
    }

    private static final String ENVELOPE_JSON = "application/json; charset=utf-8";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern FORMATION = Pattern.compile("([0-9])-([0-9])-([0-9])");
    private static final Pattern PLAYER_FILE = Pattern.compile("(players|news)/(\\w+)\\.(png|html)");

    private final SecureRandom random = new SecureRandom();
    private MockWebServer server;
    private String baseUrl = "";

    // Seeded reference data.
    private JsonObject season;
    private final List<JsonObject> positions = new ArrayList<>();
    private final Map<String, JsonObject> teams = new LinkedHashMap<>();
    private final Map<String, JsonObject> players = new LinkedHashMap<>();
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<String, JsonObject> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> contests = new LinkedHashMap<>();
    private final List<JsonObject> sportLeagues = new ArrayList<>();
    private final List<JsonObject> prizes = new ArrayList<>();
    private final List<String> helmets = new ArrayList<>();
    private final List<JsonObject> countries = new ArrayList<>();
    private final List<JsonObject> hearAboutUs = new ArrayList<>();

    // Live state.
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Set<String>> viewedWeeks = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> quizResults = new HashMap<>();
    private final Map<String, Lineup> lineups = new LinkedHashMap<>();
    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> otpByPhone = new HashMap<>();
    private final Map<String, String[]> pendingOtp = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private int nextUserId = 1;
    private int nextLineupId = 1;
    private int nextEntryId = 1;
    private int nextContestId = 1;
    private int nextCollectionId = 1;

    public StandInServer() {
        load("seed.json");
    }

    // ------------------------------------------------------------------ start / tests' view

    /** Starts a server on loopback with a fresh seeded state. */
    public static StandInServer start() throws IOException {
        StandInServer dispatcher = new StandInServer();
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        MockWebServer mockWebServer = new MockWebServer();
        mockWebServer.setDispatcher(dispatcher);
        mockWebServer.start(InetAddress.getByName("localhost"), 0);
        dispatcher.server = mockWebServer;
        dispatcher.baseUrl = mockWebServer.url("/").toString();
        return dispatcher;
    }

    public MockWebServer server() {
        return server;
    }

    /** Base URL of the running server, ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** Stops the server. */
    public void stop() throws IOException {
        if (server != null) {
            server.shutdown();
        }
    }

    /** The last one-time code issued for this phone number, or null. */
    public synchronized String lastOtp(String phone) {
        return otpByPhone.get(digits(phone));
    }

    /** A copy of the stored user with this e-mail (password hash included), or null. */
    public synchronized JsonObject userByEmail(String email) {
        JsonObject user = findUserByEmail(email);
        return user == null ? null : user.deepCopy();
    }

    public synchronized double balance(String email) {
        return num(requireUserByEmail(email), "real_amount");
    }

    public synchronized double bonusBalance(String email) {
        return num(requireUserByEmail(email), "bonus_amount");
    }

    public synchronized void setBalance(String email, double realAmount) {
        requireUserByEmail(email).addProperty("real_amount", money(realAmount));
    }

    /** A session key for this user, as a login would give. */
    public synchronized String sessionFor(String email) {
        return newSession(requireUserByEmail(email));
    }

    /** Every e-mail the server has sent to this address (each {to, subject, text}). */
    public synchronized List<JsonObject> mailsTo(String email) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject mail : mails) {
            if (str(mail, "to").equalsIgnoreCase(email)) {
                list.add(mail.deepCopy());
            }
        }
        return list;
    }

    /** The saved weekly lineup (player ids) of the user for the week, or an empty list. */
    public synchronized List<String> weeklyLineup(String email, String week) {
        List<String> ids = new ArrayList<>();
        Lineup lineup = findWeeklyLineup(str(requireUserByEmail(email), "user_id"), week);
        if (lineup != null) {
            for (JsonElement e : lineup.entries) {
                ids.add(str(e.getAsJsonObject(), "player_id"));
            }
        }
        return ids;
    }

    public synchronized String currentWeek() {
        return str(season, "current_week");
    }

    public synchronized void setCurrentWeek(String week) {
        season.addProperty("current_week", week);
    }

    /** Paths requested so far, in order, without the leading slash. */
    public synchronized List<String> requestedPaths() {
        return new ArrayList<>(requestLog);
    }

    /** Sends the user a notification of this type; content is the JSON text the app reads. */
    public synchronized void addNotification(String email, String type, String message, String content) {
        notify(requireUserByEmail(email), type, message, new JsonParser().parse(content).getAsJsonObject());
    }

    /** Adds a set of games with one open public contest, as the site's staff would; returns its id. */
    public synchronized String addCollection(String leagueId, String name, String... gameUids) {
        JsonArray uids = new JsonArray();
        for (String u : gameUids) {
            uids.add(u);
        }
        String id = "C" + (collections.size() + 1);
        JsonObject first = games.get(gameUids[0]);
        collections.put(id, obj("collection_master_id", id, "collection_name", name, "league_id", leagueId,
                "week", str(first, "week"), "season_game_uids", uids));
        addContests(id, 1, "0");
        return id;
    }

    /** Adds open public contests with this entry fee to a collection, as the site's staff would; returns their ids. */
    public synchronized List<String> addContests(String collectionId, int count, String entryFee) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String contestId = String.valueOf(600 + contests.size());
            JsonArray prize = new JsonArray();
            prize.add(obj("min", "1", "max", "1", "amount", entryFee));
            JsonObject c = obj("contest_id", contestId, "contest_unique_id", "CT" + contestId,
                    "collection_master_id", collectionId, "contest_name", "Contest " + contestId, "entry_fee", entryFee,
                    "size", "10", "minimum_size", "2", "multiple_lineup", "1", "status", "0",
                    "contest_access_type", "0", "user_id", "0", "prize_distibution_detail", prize);
            contests.put(contestId, c);
            ids.add(contestId);
        }
        return ids;
    }

    /** Ids of the teams entered in a contest, in the order they joined. */
    public synchronized List<String> teamsInContest(String contestId) {
        List<String> ids = new ArrayList<>();
        for (Entry e : entries) {
            if (e.contestId.equals(contestId)) {
                ids.add(e.lineupId);
            }
        }
        return ids;
    }

    /** Saves a team of the user for a collection from these player ids, as building one would; returns its id. */
    public synchronized String addTeam(String email, String collectionId, String teamName, String... playerIds) {
        JsonObject user = requireUserByEmail(email);
        Lineup lineup = newLineup(str(user, "user_id"), str(collections.get(collectionId), "week"), collectionId);
        lineup.teamName = teamName;
        JsonArray ids = new JsonArray();
        for (String p : playerIds) {
            ids.add(p);
        }
        lineup.entries = entriesFor(ids);
        return lineup.id;
    }

    /** A saved team as stored: its formation and its players (player_id, position, player_role...). */
    public synchronized JsonObject team(String lineupId) {
        Lineup lineup = lineups.get(lineupId);
        return obj("formation", lineup.formation, "lineup", lineup.entries.deepCopy());
    }

    // ------------------------------------------------------------------ seed

    private void load(String resource) {
        InputStream in = StandInServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("missing " + resource);
        }
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        season = seed.getAsJsonObject("season");
        for (JsonElement e : seed.getAsJsonArray("positions")) {
            positions.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("teams")) {
            teams.put(str(e.getAsJsonObject(), "team_league_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("players")) {
            players.put(str(e.getAsJsonObject(), "player_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("games")) {
            games.put(str(e.getAsJsonObject(), "season_game_uid"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            lessons.put(str(e.getAsJsonObject(), "lesson_unique_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("collections")) {
            collections.put(str(e.getAsJsonObject(), "collection_master_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("contest_access_type", "0");
            c.addProperty("user_id", "0");
            contests.put(str(c, "contest_id"), c);
        }
        for (JsonElement e : seed.getAsJsonArray("sport_leagues")) {
            sportLeagues.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("prizes")) {
            prizes.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("helmets")) {
            helmets.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            countries.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("hear_about_us")) {
            hearAboutUs.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            league.addProperty("user_id", "0");
            leagues.put(str(league, "contest_unique_id"), league);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject seedUser = e.getAsJsonObject();
            JsonObject user = seedUser.deepCopy();
            user.remove("lineups");
            user.remove("answers");
            user.remove("contest_entries");
            fillUserDefaults(user);
            String userId = str(user, "user_id");
            users.put(userId, user);
            nextUserId = Math.max(nextUserId, (int) num(user, "user_id") + 1);
            JsonObject seedLineups = seedUser.getAsJsonObject("lineups");
            for (Map.Entry<String, JsonElement> l : seedLineups.entrySet()) {
                Lineup lineup = newLineup(userId, l.getKey(), "");
                lineup.entries = entriesFor(l.getValue().getAsJsonArray());
                viewed(userId).add(l.getKey());
            }
            JsonObject answers = seedUser.getAsJsonObject("answers");
            for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
                JsonObject lesson = lessons.get(a.getKey());
                viewed(userId).add(str(lesson, "week"));
                quiz(userId).put(a.getKey(), score(lesson, a.getValue().getAsJsonObject()));
            }
            for (JsonElement ce : seedUser.getAsJsonArray("contest_entries")) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject contest = contests.get(str(c, "contest_id"));
                Lineup lineup = newLineup(userId, str(c, "week"), str(contest, "collection_master_id"));
                int count = 0;
                for (Lineup l : lineups.values()) {
                    if (l.userId.equals(userId) && l.collectionId.equals(lineup.collectionId)) {
                        count++;
                    }
                }
                lineup.teamName = str(user, "user_name") + " " + count;
                lineup.entries = entriesFor(c.getAsJsonArray("players"));
                lineup.formation = str(c, "formation");
                Entry entry = new Entry();
                entry.id = String.valueOf(nextEntryId++);
                entry.contestId = str(contest, "contest_id");
                entry.lineupId = lineup.id;
                entry.userId = userId;
                entries.add(entry);
            }
        }
    }

    private JsonArray entriesFor(JsonArray playerIds) {
        JsonArray list = new JsonArray();
        for (JsonElement id : playerIds) {
            JsonObject p = players.get(id.getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("player_id", str(p, "player_id"));
            entry.addProperty("player_uid", str(p, "player_uid"));
            entry.addProperty("position", str(p, "position"));
            entry.addProperty("salary", str(p, "salary"));
            entry.addProperty("player_team_id", str(p, "player_team_id"));
            entry.addProperty("team_league_id", str(p, "team_league_id"));
            entry.addProperty("player_role", "0");
            entry.addProperty("min_point", "0");
            entry.addProperty("max_point", "0");
            entry.addProperty("is_set_range", "0");
            entry.addProperty("is_substituted", "0");
            list.add(entry);
        }
        return list;
    }

    private void fillUserDefaults(JsonObject user) {
        String[] keys = {"user_id", "user_unique_id", "user_name", "first_name", "last_name", "email",
                "phone_no", "dob", "image", "gender", "address", "city", "zip_code", "master_country_id",
                "master_state_id", "pan_no", "pan_verified", "referral_code", "password", "facebook_id",
                "google_id", "contest_unique_id", "bank_name", "ac_number", "ifsc_code", "micr_code",
                "master_hear_aboutus_id", "other_text", "referred_by", "school_name", "grade", "device_id"};
        for (String key : keys) {
            if (!user.has(key) || user.get(key).isJsonNull()) {
                user.addProperty(key, "");
            }
        }
        if (str(user, "status").isEmpty()) {
            user.addProperty("status", "1");
        }
        if (str(user, "phone_verfied").isEmpty()) {
            user.addProperty("phone_verfied", "0");
        }
        if (str(user, "is_notification").isEmpty()) {
            user.addProperty("is_notification", "1");
        }
        if (str(user, "real_amount").isEmpty()) {
            user.addProperty("real_amount", "0");
        }
        if (str(user, "bonus_amount").isEmpty()) {
            user.addProperty("bonus_amount", "0");
        }
        if (str(user, "added_date").isEmpty()) {
            user.addProperty("added_date", now());
        }
    }

    // ------------------------------------------------------------------ dispatch

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        requestLog.add(path);
        if ("GET".equals(request.getMethod())) {
            byte[] bytes = uploads.get(path);
            if (bytes != null) {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/*")
                        .setBody(new okio.Buffer().write(bytes));
            }
            return file(path);
        }
        String sessionKey = request.getHeader("session_key");
        try {
            String contentType = request.getHeader("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")
                    && (path.equals("user/my_profile/do_upload") || path.equals("user/my_profile/do_upload_pan"))) {
                return ok(upload(path, sessionKey, request), "Image uploaded successfully");
            }
            JsonObject body = parseBody(request.getBody().readUtf8());
            return route(path, body, sessionKey);
        } catch (Refusal r) {
            return refuse(r.code, r.getMessage());
        } catch (RuntimeException e) {
            return refuse(500, "Could not handle the request: " + e.getMessage());
        }
    }

    private MockResponse route(String path, JsonObject b, String key) {
        switch (path) {
            // account
            case "user/auth/signup":
                return signup(b);
            case "user/auth/login":
                return login(b);
            case "user/auth/get_hear_about_us":
                return ok(obj("result", array(hearAboutUs)), "");
            case "user/auth/forgot_password":
                return forgotPassword(b);
            case "user/auth/resend_otp":
                return resendOtp(user(key), b);
            case "user/auth/validate_otp":
                return validateOtp(user(key), b);
            case "user/auth/update_username":
                return updateUsername(user(key), b);
            case "user/my_profile/get_profile":
                return ok(profileData(user(key)), "");
            case "user/my_profile/change_password":
                return changePassword(user(key), b);
            case "user/my_profile/update_profile":
                return updateProfile(user(key), b);
            case "user/my_profile/get_country_list":
                return countryList();
            case "user/my_profile/get_state_list":
                return stateList(b);
            case "user/my_profile/send_email_confirmation":
                return sendEmailConfirmation(user(key));
            case "user/my_profile/update_bank_ac_detail":
                return updateBank(user(key), b);
            case "user/my_profile/get_helmet":
                return getHelmets(user(key));
            case "user/my_profile/set_helmet":
                return setHelmet(user(key), b);
            // season, league
            case "fantasy/common/common/get_current_week":
                return currentWeekData(key);
            case "user/my_profile/get_weekly_user_detail":
                return weeklyUserDetail(user(key), b);
            case "fantasy/contest/contest/join_contest":
                return joinLeague(user(key), b);
            case "fantasy/contest/contest/create_private_contest":
                return createLeague(user(key), b);
            case "fantasy/contest/contest/search_user":
                return searchUser(user(key), b);
            case "fantasy/contest/contest/send_invite_to_user":
            case "fantasy/contest/contest/send_invite":
                return sendInvite(user(key), b);
            // lessons
            case "fantasy/lesson/lesson/get_lessons_list":
                return lessonsList(user(key), b);
            case "fantasy/lesson/lesson/set_lesson_viewed":
                return setLessonViewed(user(key), b);
            case "fantasy/lesson/lesson/get_lesson_questions":
                return lessonQuestions(user(key), b);
            case "fantasy/lesson/lesson/submit_lesson":
                return submitLesson(user(key), b);
            // lineup
            case "fantasy/lineup/lineup/get_all_position":
                return ok(positionsArray(), "");
            case "fantasy/lineup/lineup/get_all_season_schedule":
                return seasonSchedule(b);
            case "fantasy/lineup/lineup/get_all_roster":
                return roster(b);
            case "fantasy/lineup/lineup/get_set_range":
                return ok(season.getAsJsonArray("point_ranges").deepCopy(), "");
            case "fantasy/lineup/lineup/get_expected_bonus":
                return expectedBonus(b);
            case "fantasy/lineup/lineup/user_line_up":
                return userLineUp(user(key), b);
            case "fantasy/lineup/lineup/lineup_proccess":
                return lineupProcess(user(key), b);
            case "fantasy/lineup/lineup/user_lineup_list":
                return userLineupList(user(key), b);
            case "fantasy/lineup/lineup/get_playercard":
                return playerCard(b);
            // results
            case "fantasy/leaderboard/leaderboard/get_leader_board":
                return leaderBoard(user(key), b);
            case "fantasy/leaderboard/leaderboard/get_user_weekly_lineup_leaderboard":
                return weeklyLineupLeaderboard(user(key), b);
            case "fantasy/leaderboard/leaderboard/leaderboard_master":
                return ok(obj("league_list", leaderboardLeagues()), "");
            case "fantasy/leaderboard/leaderboard/leaderboard":
                return contestLeaderboard(b);
            // contests
            case "fantasy/contest/contest/get_contest":
                return myContests(user(key), b);
            case "fantasy/contest/contest/get_season_by_mycreatedcontest":
                return myCreatedContests(user(key));
            case "fantasy/contest/contest/get_contest_detail":
                return contestDetail(key, b);
            case "fantasy/contest/contest/get_contest_rank":
                return contestRank(user(key), b);
            case "fantasy/contest/contest/join_game":
            case "fantasy/contest/contest/join_quick_contest_game":
                return joinGame(user(key), b);
            case "fantasy/contest/contest/create_league_master_data":
                return createLeagueMasterData();
            case "fantasy/contest/contest/get_all_prizes":
                return ok(obj("number_of_winner_validation", array(prizes), "all_number_of_winner", array(prizes)), "");
            case "fantasy/contest/contest/get_all_matches_by_league":
                return matchesByLeague(b);
            case "fantasy/contest/contest/get_existing_collection":
                return existingCollection(b);
            case "fantasy/contest/contest/create_league_by_user":
            case "fantasy/contest/contest/create_contest":
                return createUserContest(user(key), b);
            // lobby
            case "fantasy/lobby/lobby/get_lobby_master_data":
                return ok(obj("league_list", array(sportLeagues), "featured_contest_list", featuredContests(key)), "");
            case "fantasy/lobby/lobby/get_fixtures":
                return fixtures(key, b);
            case "fantasy/lobby/lobby/get_contests_of_collection":
                return contestsOfCollection(key, b, false);
            case "fantasy/lobby/lobby/get_my_combos":
                return contestsOfCollection(key, b, true);
            // finance, notifications, referral
            case "user/finance/get_user_balance":
                return balanceData(user(key));
            case "user/finance/withdraw":
                return withdraw(user(key), b);
            case "user/finance/deposit":
                return deposit(user(key), b);
            case "user/finance/update_order_status":
                return updateOrderStatus(user(key), b);
            case "user/notification/get_notifications":
                return notificationsList(user(key), b);
            case "user/referral/send_referral":
                return sendReferral(user(key), b);
            case "user/referral/get_referral":
                return referralList(user(key), b);
            default:
                return new MockResponse().setResponseCode(404)
                        .setHeader("Content-Type", ENVELOPE_JSON)
                        .setBody(envelope(404, "Unknown path " + path, null).toString());
        }
    }

    /**
     * A page, document or picture from files/ beside the seed; a path without an extension is a
     * page (.html). A player the seed holds has the one player picture and news page. Any other
     * path is not found.
     */
    private MockResponse file(String path) {
        Matcher player = PLAYER_FILE.matcher(path);
        if (player.matches() && players.containsKey(player.group(2))) {
            path = player.group(1) + "/player." + player.group(3);
        }
        if (!path.substring(path.lastIndexOf('/') + 1).contains(".")) {
            path += ".html";
        }
        String type = path.endsWith(".png") ? "image/png"
                : path.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8";
        try (InputStream in = StandInServer.class.getResourceAsStream("files/" + path)) {
            if (in == null) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", type)
                    .setBody(new okio.Buffer().readFrom(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ account

    private MockResponse signup(JsonObject b) {
        String email = str(b, "email").trim();
        String password = str(b, "password");
        String userName = str(b, "user_name").trim();
        String facebookId = str(b, "facebook_id");
        if (email.isEmpty()) {
            throw new Refusal(500, "Email is required");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw new Refusal(500, "Please enter a valid email");
        }
        if (findUserByEmail(email) != null) {
            throw new Refusal(500, "This email is already registered");
        }
        if (password.isEmpty() && facebookId.isEmpty()) {
            throw new Refusal(500, "Password is required");
        }
        if (!userName.isEmpty() && findUserByName(userName, null) != null) {
            throw new Refusal(500, "This user name is already taken");
        }
        if (!facebookId.isEmpty() && findUserBy("facebook_id", facebookId) != null) {
            throw new Refusal(500, "This Facebook account is already registered");
        }
        String hearId = str(b, "master_hear_aboutus_id");
        if (!hearId.isEmpty() && find(hearAboutUs, "master_hear_aboutus_id", hearId) == null) {
            throw new Refusal(500, "Please choose how you heard about us");
        }
        JsonObject user = new JsonObject();
        String id = String.valueOf(nextUserId++);
        user.addProperty("user_id", id);
        user.addProperty("user_unique_id", "U" + String.format(Locale.US, "%04d", Integer.parseInt(id)));
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("user_name", userName);
        user.addProperty("dob", str(b, "dob"));
        user.addProperty("phone_no", digits(str(b, "phone_no")));
        user.addProperty("facebook_id", facebookId);
        user.addProperty("master_hear_aboutus_id", hearId);
        user.addProperty("other_text", str(b, "other_text"));
        user.addProperty("device_id", str(b, "device_id"));
        user.addProperty("referral_code", newReferralCode(userName.isEmpty() ? email : userName));
        user.addProperty("bonus_amount", str(season, "signup_bonus"));
        fillUserDefaults(user);
        users.put(id, user);
        if (num(season, "signup_bonus") > 0) {
            addTransaction(user, "Sign-up bonus", 0, num(season, "signup_bonus"), "1");
        }
        return ok(obj("user_profile", userProfile(user)), "Your account has been created");
    }

    private MockResponse login(JsonObject b) {
        String email = str(b, "email").trim();
        String facebookId = str(b, "facebook_id");
        String googleId = str(b, "google_id");
        JsonObject user;
        if (!facebookId.isEmpty()) {
            user = socialUser("facebook_id", facebookId, email);
            if (user == null) {
                throw new Refusal(500, "No account is linked to this Facebook login");
            }
        } else if (!googleId.isEmpty()) {
            user = socialUser("google_id", googleId, email);
            if (user == null) {
                throw new Refusal(500, "No account is linked to this Google login");
            }
        } else {
            if (email.isEmpty() || str(b, "password").isEmpty()) {
                throw new Refusal(500, "Email and password are required");
            }
            user = findUserByEmail(email);
            if (user == null || str(user, "password").isEmpty()
                    || !str(user, "password").equalsIgnoreCase(str(b, "password"))) {
                throw new Refusal(500, "Invalid email or password");
            }
        }
        if (!str(b, "device_id").isEmpty()) {
            user.addProperty("device_id", str(b, "device_id"));
        }
        String session = newSession(user);
        return ok(obj("session_key", session, "user_profile", userProfile(user)), "Login successful");
    }

    /** A known account for this social id, or the account of the e-mail the provider vouches for. */
    private JsonObject socialUser(String field, String socialId, String email) {
        JsonObject user = findUserBy(field, socialId);
        if (user == null && !email.isEmpty()) {
            user = findUserByEmail(email);
            if (user != null && str(user, field).isEmpty()) {
                user.addProperty(field, socialId);
            } else {
                user = null;
            }
        }
        return user;
    }

    private MockResponse forgotPassword(JsonObject b) {
        String email = str(b, "email").trim();
        if (email.isEmpty()) {
            throw new Refusal(500, "Email is required");
        }
        JsonObject user = findUserByEmail(email);
        if (user == null) {
            throw new Refusal(500, "No account found with this email");
        }
        String token = randomHex(16);
        user.addProperty("reset_token", token);
        mail(str(user, "email"), "Reset your password",
                "Use this code to reset your password: " + token);
        return ok(null, "A link to reset your password has been sent to " + str(user, "email"));
    }

    private MockResponse resendOtp(JsonObject user, JsonObject b) {
        String phone = digits(str(b, "phone_no"));
        String[] waiting = pendingOtp.get(str(user, "user_id"));
        if (phone.isEmpty() && waiting != null) {
            // A resend without a number goes to the number that is waiting for its code.
            phone = waiting[0];
        }
        if (phone.isEmpty()) {
            phone = digits(str(user, "phone_no"));
        }
        if (phone.length() < 10) {
            throw new Refusal(500, "Please enter a valid phone number");
        }
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        otpByPhone.put(phone, code);
        pendingOtp.put(str(user, "user_id"), new String[]{phone, code});
        return ok(null, "A verification code has been sent to " + phone);
    }

    private MockResponse validateOtp(JsonObject user, JsonObject b) {
        String[] pending = pendingOtp.get(str(user, "user_id"));
        if (pending == null) {
            throw new Refusal(500, "No verification code was sent");
        }
        if (!pending[1].equals(str(b, "otp").trim())) {
            throw new Refusal(500, "The code is not correct");
        }
        pendingOtp.remove(str(user, "user_id"));
        user.addProperty("phone_no", pending[0]);
        user.addProperty("phone_verfied", "1");
        return ok(obj("user_profile", userProfile(user)), "Phone number verified");
    }

    private MockResponse updateUsername(JsonObject user, JsonObject b) {
        String name = str(b, "user_name").trim();
        if (name.length() < 2) {
            throw new Refusal(500, "User name must have at least 2 characters");
        }
        if (findUserByName(name, user) != null) {
            throw new Refusal(500, "This user name is already taken");
        }
        String code = str(b, "referral_code").trim();
        JsonObject referrer = null;
        if (!code.isEmpty()) {
            referrer = findUserBy("referral_code", code);
            if (referrer == null || referrer == user) {
                throw new Refusal(500, "Invalid referral code");
            }
            if (!str(user, "referred_by").isEmpty()) {
                throw new Refusal(500, "A referral code has already been used");
            }
        }
        user.addProperty("user_name", name);
        if (!str(b, "dob").isEmpty()) {
            user.addProperty("dob", str(b, "dob"));
        }
        if (referrer != null) {
            user.addProperty("referred_by", str(referrer, "user_id"));
            double bonus = num(season, "referral_bonus");
            referrer.addProperty("bonus_amount", money(num(referrer, "bonus_amount") + bonus));
            addTransaction(referrer, "Referral bonus", 0, bonus, "1");
            notify(referrer, "11", name + " joined with your referral code", new JsonObject());
        }
        return ok(obj("user_profile", userProfile(user)), "User name saved");
    }

    private MockResponse changePassword(JsonObject user, JsonObject b) {
        if (!str(user, "password").equalsIgnoreCase(str(b, "old_password"))) {
            throw new Refusal(500, "Current password is not correct");
        }
        if (str(b, "password").isEmpty()) {
            throw new Refusal(500, "New password is required");
        }
        user.addProperty("password", str(b, "password"));
        return ok(null, "Password changed successfully");
    }

    private MockResponse updateProfile(JsonObject user, JsonObject b) {
        String email = str(b, "email").trim();
        if (!email.isEmpty()) {
            if (!EMAIL.matcher(email).matches()) {
                throw new Refusal(500, "Please enter a valid email");
            }
            JsonObject other = findUserByEmail(email);
            if (other != null && other != user) {
                throw new Refusal(500, "This email is already registered");
            }
        }
        String name = str(b, "user_name").trim();
        if (!name.isEmpty() && findUserByName(name, user) != null) {
            throw new Refusal(500, "This user name is already taken");
        }
        String country = str(b, "master_country_id");
        if (!country.isEmpty() && find(countries, "master_country_id", country) == null) {
            throw new Refusal(500, "Unknown country");
        }
        String phone = digits(str(b, "phone_no"));
        if (!phone.equals(str(user, "phone_no"))) {
            user.addProperty("phone_verfied", "0");
        }
        String[] keys = {"first_name", "last_name", "gender", "dob", "master_country_id", "master_state_id",
                "address", "city", "zip_code", "pan_no", "is_notification"};
        for (String k : keys) {
            if (b.has(k)) {
                user.addProperty(k, str(b, k));
            }
        }
        if (!email.isEmpty()) {
            if (!email.equalsIgnoreCase(str(user, "email"))) {
                // A new address is not confirmed yet.
                user.addProperty("status", "2");
            }
            user.addProperty("email", email);
        }
        if (!name.isEmpty()) {
            user.addProperty("user_name", name);
        }
        if (b.has("phone_no")) {
            user.addProperty("phone_no", phone);
        }
        return ok(obj("user_profile", userProfile(user)), "Profile updated successfully");
    }

    private MockResponse countryList() {
        JsonArray list = new JsonArray();
        for (JsonObject c : countries) {
            list.add(obj("master_country_id", str(c, "master_country_id"), "abbr", str(c, "abbr"),
                    "country_name", str(c, "country_name")));
        }
        return ok(obj("country_list", list), "");
    }

    private MockResponse stateList(JsonObject b) {
        JsonObject country = find(countries, "master_country_id", str(b, "master_country_id"));
        if (country == null) {
            throw new Refusal(500, "Unknown country");
        }
        return ok(obj("state_list", country.getAsJsonArray("states").deepCopy()), "");
    }

    private MockResponse sendEmailConfirmation(JsonObject user) {
        mail(str(user, "email"), "Confirm your email", "Please confirm this email address for your account.");
        return ok(obj("email", str(user, "email")), "A confirmation email has been sent to " + str(user, "email"));
    }

    private MockResponse updateBank(JsonObject user, JsonObject b) {
        String[] keys = {"bank_name", "ac_number", "micr_code", "ifsc_code"};
        for (String k : keys) {
            user.addProperty(k, str(b, k));
        }
        return ok(obj("bank_detail", bankDetail(user)), "Bank details updated successfully");
    }

    private MockResponse getHelmets(JsonObject user) {
        JsonArray list = new JsonArray();
        for (String h : helmets) {
            list.add(obj("image", h));
        }
        return ok(obj("helmet_list", list, "root_path", baseUrl + "static/"), "");
    }

    private MockResponse setHelmet(JsonObject user, JsonObject b) {
        String image = str(b, "image");
        if (!helmets.contains(image)) {
            throw new Refusal(500, "Unknown helmet");
        }
        user.addProperty("image", baseUrl + "static/" + image);
        return ok(obj("image", str(user, "image")), "Image updated successfully");
    }

    private JsonObject upload(String path, String key, RecordedRequest request) {
        JsonObject user = user(key);
        byte[] body = request.getBody().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"").matcher(text);
        if (!m.find()) {
            throw new Refusal(500, "No file was sent");
        }
        String field = m.group(1);
        String fileName = m.group(2).replaceAll("[^A-Za-z0-9._-]", "_");
        int start = text.indexOf("\r\n\r\n", m.end());
        String contentType = request.getHeader("Content-Type");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        int end = text.indexOf("\r\n--" + boundary, start + 4);
        if (start < 0 || end < 0) {
            throw new Refusal(500, "No file was sent");
        }
        byte[] file = new byte[end - start - 4];
        System.arraycopy(body, start + 4, file, 0, file.length);
        if (file.length == 0) {
            throw new Refusal(500, "The file is empty");
        }
        String stored = "uploads/" + str(user, "user_id") + "_" + System.nanoTime() + "_" + fileName;
        uploads.put(stored, file);
        String url = baseUrl + stored;
        if (path.endsWith("do_upload_pan") || field.equals("panfile")) {
            user.addProperty("pan_image", url);
        } else {
            user.addProperty("image", url);
        }
        return obj("image_path", url, "file_name", fileName);
    }

    // ------------------------------------------------------------------ season and league

    private MockResponse currentWeekData(String key) {
        String week = currentWeek();
        String lineupId = "";
        JsonObject user = sessionUser(key);
        if (user != null) {
            Lineup lineup = findWeeklyLineup(str(user, "user_id"), week);
            if (lineup != null) {
                lineupId = lineup.id;
            }
        }
        return ok(obj("season_week", week, "available_week", week, "lineup_master_id", lineupId,
                "weeks", season.getAsJsonArray("weeks").deepCopy()), "");
    }

    private MockResponse weeklyUserDetail(JsonObject user, JsonObject b) {
        String week = str(b, "week").isEmpty() ? currentWeek() : str(b, "week");
        String userId = str(user, "user_id");
        JsonObject lesson = lessonOfWeek(week);
        JsonObject league = leagues.get(str(user, "contest_unique_id"));
        boolean profileSet = !str(user, "first_name").isEmpty() && !str(user, "last_name").isEmpty();
        JsonObject d = new JsonObject();
        d.addProperty("is_lesson_viewed", viewed(userId).contains(week) ? 1 : 0);
        d.addProperty("is_league_join", league == null ? 0 : 1);
        d.addProperty("league_name", league == null ? "" : str(league, "contest_name"));
        d.addProperty("contest_unique_id", league == null ? "" : str(league, "contest_unique_id"));
        d.addProperty("lesson_unique_id", lesson == null ? "" : str(lesson, "lesson_unique_id"));
        d.addProperty("show_rejoin_button", 0);
        d.addProperty("is_profile_setup", profileSet ? 1 : 0);
        d.addProperty("is_lineup_setup", findWeeklyLineup(userId, week) == null ? 0 : 1);
        d.addProperty("is_lesson_completed",
                lesson != null && quiz(userId).containsKey(str(lesson, "lesson_unique_id")) ? 1 : 0);
        d.addProperty("is_popup", profileSet ? "1" : "0");
        d.addProperty("week", week);
        return ok(obj("user_detail", d), "");
    }

    private MockResponse joinLeague(JsonObject user, JsonObject b) {
        if (!str(user, "contest_unique_id").isEmpty()) {
            throw new Refusal(500, "You have already joined a league");
        }
        String code = str(b, "contest_unique_id").trim();
        JsonObject league;
        if ("1".equals(str(b, "contest_access_type"))) {
            league = code.isEmpty() ? null : leagues.get(code.toUpperCase(Locale.US));
            if (league == null || !"1".equals(str(league, "contest_access_type"))) {
                throw new Refusal(500, "No private league has this code");
            }
        } else {
            league = null;
            for (JsonObject l : leagues.values()) {
                if ("0".equals(str(l, "contest_access_type"))
                        && (code.isEmpty() || code.equalsIgnoreCase(str(l, "contest_unique_id")))) {
                    league = l;
                    break;
                }
            }
            if (league == null) {
                throw new Refusal(500, "No public league is open");
            }
        }
        user.addProperty("contest_unique_id", str(league, "contest_unique_id"));
        notify(user, "2", "You joined " + str(league, "contest_name"), obj("contest_unique_id", str(league, "contest_unique_id")));
        return okRaw(new JsonPrimitive(str(league, "contest_unique_id")),
                "You have joined " + str(league, "contest_name"));
    }

    private MockResponse createLeague(JsonObject user, JsonObject b) {
        String name = str(b, "contest_name").trim();
        if (name.isEmpty()) {
            throw new Refusal(500, "Please enter a league name");
        }
        if (!str(user, "contest_unique_id").isEmpty()) {
            throw new Refusal(500, "You have already joined a league");
        }
        for (JsonObject l : leagues.values()) {
            if (str(l, "contest_name").equalsIgnoreCase(name)) {
                throw new Refusal(500, "A league with this name already exists");
            }
        }
        String code;
        do {
            code = randomCode(6);
        } while (leagues.containsKey(code));
        JsonObject league = obj("contest_unique_id", code, "contest_name", name, "contest_access_type", "1",
                "user_id", str(user, "user_id"));
        leagues.put(code, league);
        user.addProperty("contest_unique_id", code);
        return okRaw(new JsonPrimitive(code), "Your league " + name + " has been created");
    }

    private MockResponse searchUser(JsonObject user, JsonObject b) {
        String text = str(b, "text").trim().toLowerCase(Locale.US);
        JsonArray list = new JsonArray();
        if (text.isEmpty()) {
            return ok(list, "");
        }
        for (JsonObject u : users.values()) {
            if (u == user) {
                continue;
            }
            String hay = (str(u, "user_name") + " " + str(u, "email") + " " + str(u, "first_name") + " "
                    + str(u, "last_name")).toLowerCase(Locale.US);
            if (hay.contains(text)) {
                list.add(obj("user_id", str(u, "user_id"), "user_unique_id", str(u, "user_unique_id"),
                        "user_name", str(u, "user_name"), "first_name", str(u, "first_name"),
                        "last_name", str(u, "last_name"), "email", str(u, "email"), "image", str(u, "image")));
                if (list.size() == 20) {
                    break;
                }
            }
        }
        return ok(list, list.size() == 0 ? "No user found" : "");
    }

    private MockResponse sendInvite(JsonObject user, JsonObject b) {
        String code = str(b, "contest_unique_id").trim();
        String name;
        JsonObject league = leagues.get(code);
        if (league != null) {
            name = str(league, "contest_name");
        } else {
            JsonObject contest = null;
            for (JsonObject c : contests.values()) {
                if (str(c, "contest_unique_id").equals(code)) {
                    contest = c;
                }
            }
            if (contest == null) {
                throw new Refusal(500, "Unknown league or contest code");
            }
            name = str(contest, "contest_name");
        }
        List<String> emails = new ArrayList<>();
        for (String e : str(b, "email").split(",")) {
            if (!e.trim().isEmpty()) {
                emails.add(e.trim());
            }
        }
        for (String id : str(b, "user_ids").split(",")) {
            JsonObject u = users.get(id.trim());
            if (u != null && !emails.contains(str(u, "email"))) {
                emails.add(str(u, "email"));
            }
        }
        if (emails.isEmpty()) {
            throw new Refusal(500, "Please enter at least one email");
        }
        for (String e : emails) {
            if (!EMAIL.matcher(e).matches()) {
                throw new Refusal(500, e + " is not a valid email");
            }
        }
        String note = str(b, "note").isEmpty() ? str(b, "text") : str(b, "note");
        for (String e : emails) {
            mail(e, str(user, "user_name") + " invites you to " + name,
                    note + "\nJoin with the code " + code);
            JsonObject invited = findUserByEmail(e);
            if (invited != null) {
                notify(invited, "1", str(user, "user_name") + " invited you to " + name,
                        obj("contest_unique_id", code, "contest_name", name));
            }
        }
        return ok(null, "Invitation sent to " + emails.size() + (emails.size() == 1 ? " person" : " people"));
    }

    // ------------------------------------------------------------------ lessons

    private MockResponse lessonsList(JsonObject user, JsonObject b) {
        String userId = str(user, "user_id");
        String week = str(b, "week");
        String visibility = str(b, "visibility");
        int current = (int) num(season, "current_week");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lesson : lessons.values()) {
            int lessonWeek = (int) num(lesson, "week");
            boolean take;
            if ("4".equals(visibility)) {
                take = week.isEmpty() ? lessonWeek <= current : str(lesson, "week").equals(week);
            } else {
                take = str(lesson, "week").equals(week.isEmpty() ? currentWeek() : week)
                        && lessonWeek <= current;
            }
            if (take) {
                list.add(lesson);
            }
        }
        if ("4".equals(visibility)) {
            Collections.reverse(list);
        }
        int offset = (int) num(b, "offset");
        JsonArray result = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + 20; i++) {
            result.add(lessonJson(list.get(i), userId));
        }
        String message = list.isEmpty() ? "No lesson is available for this week yet." : "";
        return ok(obj("result", result, "next_offset", String.valueOf(offset + result.size()),
                "is_load_more", offset + result.size() < list.size() ? "1" : "0"), message);
    }

    private JsonObject lessonJson(JsonObject lesson, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("lesson_unique_id", str(lesson, "lesson_unique_id"));
        o.addProperty("lesson_title", str(lesson, "lesson_title"));
        o.addProperty("week", str(lesson, "week"));
        o.addProperty("visibility", "3");
        o.addProperty("visibility_text", "Week " + str(lesson, "week"));
        o.addProperty("date_create", str(lesson, "week"));
        o.addProperty("lesson_document", baseUrl + str(lesson, "lesson_document"));
        o.addProperty("lesson_video", baseUrl + str(lesson, "lesson_video"));
        JsonArray media = new JsonArray();
        for (JsonElement m : lesson.getAsJsonArray("media_link")) {
            media.add(obj("link", baseUrl + m.getAsString()));
        }
        o.add("media_link", media);
        o.addProperty("is_completed", quiz(userId).containsKey(str(lesson, "lesson_unique_id")) ? 1 : 0);
        return o;
    }

    private MockResponse setLessonViewed(JsonObject user, JsonObject b) {
        String week = str(b, "week");
        if (lessonOfWeek(week) == null) {
            throw new Refusal(500, "No lesson for week " + week);
        }
        viewed(str(user, "user_id")).add(week);
        return ok(null, "Lesson marked as viewed");
    }

    private MockResponse lessonQuestions(JsonObject user, JsonObject b) {
        JsonObject lesson = lessons.get(str(b, "lesson_unique_id"));
        if (lesson == null) {
            throw new Refusal(500, "Lesson not found");
        }
        JsonObject result = quiz(str(user, "user_id")).get(str(lesson, "lesson_unique_id"));
        boolean done = result != null;
        JsonObject o = lessonJson(lesson, str(user, "user_id"));
        o.remove("media_link");
        JsonArray questions = new JsonArray();
        for (JsonElement qe : lesson.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            String qid = str(q, "lesson_question_id");
            JsonObject out = new JsonObject();
            out.addProperty("lesson_question_id", qid);
            out.addProperty("question_title", str(q, "question_title"));
            out.addProperty("is_optional", str(q, "is_optional"));
            JsonArray options = new JsonArray();
            if (q.has("options")) {
                for (JsonElement oe : q.getAsJsonArray("options")) {
                    JsonArray opt = oe.getAsJsonArray();
                    options.add(obj("id", opt.get(0).getAsString(),
                            "lesson_question_option_id", opt.get(0).getAsString(),
                            "title", opt.get(1).getAsString()));
                }
            }
            out.add("options", options);
            String mine = done ? str(result.getAsJsonObject("answers"), qid) : "";
            out.addProperty("my_answer", mine);
            out.addProperty("correct_answer", done ? str(q, "correct_answer") : "");
            out.addProperty("is_correct", done && isCorrect(q, mine) ? "1" : "0");
            questions.add(out);
        }
        o.add("Questions", questions);
        o.addProperty("my_answer", "");
        o.addProperty("is_completed", done ? 1 : 0);
        o.addProperty("total_points", done ? (int) num(result, "points") : 0);
        o.addProperty("total_correct", done ? (int) num(result, "correct") : 0);
        o.addProperty("total_question", questions.size());
        return ok(o, "");
    }

    private MockResponse submitLesson(JsonObject user, JsonObject b) {
        String userId = str(user, "user_id");
        JsonObject lesson = lessons.get(str(b, "lesson_unique_id"));
        if (lesson == null) {
            throw new Refusal(500, "Lesson not found");
        }
        if (quiz(userId).containsKey(str(lesson, "lesson_unique_id"))) {
            throw new Refusal(500, "You have already submitted this quick check");
        }
        if (!viewed(userId).contains(str(lesson, "week"))) {
            throw new Refusal(500, "Please view the lesson first");
        }
        JsonObject answers = new JsonObject();
        JsonArray sent = b.has("answers") && b.get("answers").isJsonArray() ? b.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement ae : sent) {
            JsonObject a = ae.getAsJsonObject();
            answers.addProperty(str(a, "lesson_question_id"), str(a, "my_answer"));
        }
        for (JsonElement qe : lesson.getAsJsonArray("questions")) {
            String answer = str(answers, str(qe.getAsJsonObject(), "lesson_question_id")).trim();
            if (answer.isEmpty() || answer.equals("null")) {
                throw new Refusal(500, "Please answer all questions");
            }
        }
        JsonObject result = score(lesson, answers);
        quiz(userId).put(str(lesson, "lesson_unique_id"), result);
        return ok(obj("total_points", (int) num(result, "points"), "total_correct", (int) num(result, "correct"),
                "total_question", lesson.getAsJsonArray("questions").size()),
                "You answered " + (int) num(result, "correct") + " of "
                        + lesson.getAsJsonArray("questions").size() + " correctly");
    }

    private JsonObject score(JsonObject lesson, JsonObject answers) {
        int points = 0;
        int correct = 0;
        for (JsonElement qe : lesson.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            if (isCorrect(q, str(answers, str(q, "lesson_question_id")))) {
                correct++;
                points += (int) num(q, "points");
            }
        }
        return obj("answers", answers.deepCopy(), "points", points, "correct", correct);
    }

    private static boolean isCorrect(JsonObject question, String answer) {
        return !answer.isEmpty() && str(question, "correct_answer").trim().equalsIgnoreCase(answer.trim());
    }

    // ------------------------------------------------------------------ lineup

    private JsonArray positionsArray() {
        return array(positions);
    }

    private MockResponse seasonSchedule(JsonObject b) {
        String week = str(b, "week").isEmpty() ? currentWeek() : str(b, "week");
        JsonArray list = new JsonArray();
        for (JsonObject g : games.values()) {
            if (str(g, "week").equals(week)) {
                list.add(gameJson(g));
            }
        }
        return ok(obj("result", list, "total", list.size()), "");
    }

    private JsonObject gameJson(JsonObject g) {
        JsonObject home = teams.get(str(g, "home"));
        JsonObject away = teams.get(str(g, "away"));
        JsonObject o = new JsonObject();
        o.addProperty("season_game_uid", str(g, "season_game_uid"));
        o.addProperty("week", str(g, "week"));
        o.addProperty("year", str(g, "season_scheduled_date").substring(0, 4));
        o.addProperty("season_id", "1");
        o.addProperty("type", "REG");
        o.addProperty("home", str(home, "team_abbr"));
        o.addProperty("away", str(away, "team_abbr"));
        o.addProperty("home_uid", str(home, "team_league_id"));
        o.addProperty("away_uid", str(away, "team_league_id"));
        o.addProperty("home_logo", baseUrl + str(home, "logo"));
        o.addProperty("away_logo", baseUrl + str(away, "logo"));
        o.addProperty("home_flag", baseUrl + str(home, "logo"));
        o.addProperty("away_flag", baseUrl + str(away, "logo"));
        o.addProperty("season_scheduled_date", str(g, "season_scheduled_date"));
        o.addProperty("scheduled_date", str(g, "season_scheduled_date"));
        o.addProperty("status", str(g, "status"));
        o.addProperty("match_status", str(g, "status"));
        o.addProperty("time_difference", "0");
        o.addProperty("day_difference", 0);
        o.addProperty("league_id", str(season, "league_id"));
        o.addProperty("league_abbr", str(sportLeagues.get(0), "league_abbr"));
        o.addProperty("league_name", str(sportLeagues.get(0), "league_name"));
        o.addProperty("sports_id", str(season, "sports_id"));
        return o;
    }

    /** The game of the team in the week, or null on a bye. */
    private JsonObject gameOf(String teamId, String week) {
        for (JsonObject g : games.values()) {
            if (str(g, "week").equals(week) && (str(g, "home").equals(teamId) || str(g, "away").equals(teamId))) {
                return g;
            }
        }
        return null;
    }

    private double points(JsonObject player, String week) {
        JsonObject pts = player.getAsJsonObject("points");
        return pts != null && pts.has(week) ? pts.get(week).getAsDouble() : 0;
    }

    /** The rank of a team's defence: 1 lets the other side's players score the fewest points per played game. */
    private int defensiveRank(String teamId) {
        Map<String, double[]> allowed = new HashMap<>();
        for (JsonObject g : games.values()) {
            if ("2".equals(str(g, "status"))) {
                for (String side : new String[]{"home", "away"}) {
                    String other = str(g, "home".equals(side) ? "away" : "home");
                    double[] a = allowed.computeIfAbsent(str(g, side), k -> new double[2]);
                    for (JsonObject p : players.values()) {
                        if (str(p, "team_league_id").equals(other)) {
                            a[0] += points(p, str(g, "week"));
                        }
                    }
                    a[1]++;
                }
            }
        }
        double[] mine = allowed.getOrDefault(teamId, new double[]{0, 1});
        int rank = 1;
        for (double[] a : allowed.values()) {
            if (a[0] / a[1] < mine[0] / mine[1]) {
                rank++;
            }
        }
        return rank;
    }

    private JsonObject playerJson(JsonObject p, String week) {
        JsonObject team = teams.get(str(p, "team_league_id"));
        JsonObject game = gameOf(str(p, "team_league_id"), week);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"player_id", "player_uid", "player_team_id", "team_league_id", "first_name",
                "last_name", "position", "salary"}) {
            o.addProperty(k, str(p, k));
        }
        o.addProperty("full_name", str(p, "first_name") + " " + str(p, "last_name"));
        o.addProperty("nick_name", str(p, "first_name"));
        o.addProperty("player_salary", str(p, "salary"));
        o.addProperty("team_abbr", str(team, "team_abbr"));
        o.addProperty("team_abbreviation", str(team, "team_abbr"));
        o.addProperty("team_name", str(team, "team_name"));
        o.addProperty("team_uid", str(team, "team_league_id"));
        o.addProperty("image", baseUrl + "players/" + str(p, "player_id") + ".png");
        o.addProperty("week", week);
        o.addProperty("sports_id", str(season, "sports_id"));
        o.addProperty("league_id", str(season, "league_id"));
        o.addProperty("injury", "");
        o.addProperty("injury_status", "");
        o.addProperty("player_status", "1");
        o.addProperty("allow_substitution", game == null || "0".equals(str(game, "status")) ? 1 : 0);
        o.addProperty("is_substituted", "0");
        o.addProperty("is_set_range", "0");
        o.addProperty("min_point", "");
        o.addProperty("max_point", "");
        o.addProperty("bonus_pts", "0");
        double total = 0;
        int count = 0;
        String lastGame = "0";
        for (String w : season.getAsJsonArray("weeks").toString().replaceAll("[\\[\\]\"]", "").split(",")) {
            JsonObject pts = p.getAsJsonObject("points");
            if (pts != null && pts.has(w)) {
                total += pts.get(w).getAsDouble();
                count++;
                lastGame = pts.get(w).getAsString();
            }
        }
        o.addProperty("avg_pts", count == 0 ? "0" : money(total / count));
        o.addProperty("last_game_pts", lastGame);
        o.addProperty("score", money(points(p, week)));
        o.addProperty("total_score", money(points(p, week)));
        if (game != null) {
            o.addProperty("season_game_uid", str(game, "season_game_uid"));
            o.addProperty("home", str(teams.get(str(game, "home")), "team_abbr"));
            o.addProperty("away", str(teams.get(str(game, "away")), "team_abbr"));
            o.addProperty("match_status", str(game, "status"));
            String opponent = str(game, str(game, "home").equals(str(p, "team_league_id")) ? "away" : "home");
            o.addProperty("opponent_rank", String.valueOf(defensiveRank(opponent)));
        } else {
            o.addProperty("season_game_uid", "");
            o.addProperty("bye_week", week);
        }
        return o;
    }

    private MockResponse roster(JsonObject b) {
        String gameFilter = str(b, "season_game_uid");
        // Without a week, a set of games lists the players of that set's week.
        String week = !str(b, "week").isEmpty() ? str(b, "week")
                : gameFilter.isEmpty() ? currentWeek() : str(games.get(gameFilter.split(",")[0]), "week");
        String position = str(b, "position");
        String name = str(b, "player_name").trim().toLowerCase(Locale.US);
        final boolean desc = "DESC".equalsIgnoreCase(str(b, "sort_order"));
        final String sortField = str(b, "sort_field").isEmpty() ? "salary" : str(b, "sort_field");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : players.values()) {
            JsonObject game = gameOf(str(p, "team_league_id"), week);
            if (game == null) {
                continue;
            }
            if (!position.isEmpty() && !str(p, "position").equalsIgnoreCase(position)) {
                continue;
            }
            if (!gameFilter.isEmpty() && !("," + gameFilter + ",").contains("," + str(game, "season_game_uid") + ",")) {
                continue;
            }
            String full = (str(p, "first_name") + " " + str(p, "last_name")).toLowerCase(Locale.US);
            if (!name.isEmpty() && !full.contains(name)) {
                continue;
            }
            list.add(playerJson(p, week));
        }
        Collections.sort(list, (x, y) -> {
            int c;
            if (sortField.equals("salary") || sortField.equals("avg_pts")) {
                c = Double.compare(num(x, sortField), num(y, sortField));
            } else {
                c = str(x, sortField).compareToIgnoreCase(str(y, sortField));
            }
            return desc ? -c : c;
        });
        int offset = (int) num(b, "offset");
        int perPage = str(b, "items_perpage").isEmpty() ? 20 : (int) num(b, "items_perpage");
        JsonArray result = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + perPage; i++) {
            result.add(list.get(i));
        }
        int next = offset + result.size();
        return ok(obj("result", result, "total", list.size(), "next_offset", next,
                "is_load_more", next < list.size() ? "1" : "0"), "");
    }

    private MockResponse expectedBonus(JsonObject b) {
        double min = num(b, "min_point");
        double max = num(b, "max_point");
        if (str(b, "min_point").isEmpty() || str(b, "max_point").isEmpty() || min < 0 || max <= min) {
            throw new Refusal(500, "Please choose a valid range");
        }
        return okRaw(new JsonPrimitive(money(expectedBonus(min, max))), "");
    }

    /** Narrower ranges pay more: 100 / (width + 5). */
    private static double expectedBonus(double min, double max) {
        return Math.round(100.0 / (max - min + 5) * 10) / 10.0;
    }

    private MockResponse userLineUp(JsonObject user, JsonObject b) {
        String userId = str(user, "user_id");
        Lineup lineup = null;
        String id = str(b, "lineup_master_id");
        if (!id.isEmpty()) {
            lineup = lineups.get(id);
            if (lineup == null || !lineup.userId.equals(userId) && !inStartedContest(lineup, str(b, "lineup_master_contest_id"))) {
                throw new Refusal(500, "Lineup not found");
            }
        } else if (!str(b, "week").isEmpty()) {
            lineup = findWeeklyLineup(userId, str(b, "week"));
        }
        JsonArray list = new JsonArray();
        if (lineup != null) {
            list = lineupPlayers(lineup);
        }
        if (!str(b, "collection_master_id").isEmpty()) {
            // A contest team is asked for with its set of games and comes back with its formation.
            return ok(obj("lineup", list, "formation", lineup == null ? "" : lineup.formation), "");
        }
        return ok(list, "");
    }

    /** Players per position of a formation such as "4-4-2": one for the first, then its three counts. */
    private static int[] formationCounts(String formation) {
        Matcher m = FORMATION.matcher(formation);
        if (!m.matches() || Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(3)) != 10) {
            throw new Refusal(500, "Please choose a formation");
        }
        return new int[]{1, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))};
    }

    /** Whether the lineup is the given entry of a contest that has started, so others may see it. */
    private boolean inStartedContest(Lineup lineup, String entryId) {
        for (Entry e : entries) {
            if (e.id.equals(entryId) && e.lineupId.equals(lineup.id)
                    && !"0".equals(str(contests.get(e.contestId), "status"))) {
                return true;
            }
        }
        return false;
    }

    private JsonArray lineupPlayers(Lineup lineup) {
        JsonArray list = new JsonArray();
        for (JsonElement e : lineup.entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject p = players.get(str(entry, "player_id"));
            JsonObject o = playerJson(p, lineup.week);
            o.addProperty("lineup_master_id", lineup.id);
            o.addProperty("my_lineup_id", lineup.id);
            o.addProperty("player_role", str(entry, "player_role"));
            o.addProperty("is_set_range", str(entry, "is_set_range"));
            o.addProperty("min_point", str(entry, "min_point"));
            o.addProperty("max_point", str(entry, "max_point"));
            o.addProperty("is_substituted", str(entry, "is_substituted"));
            double bonus = "1".equals(str(entry, "is_set_range"))
                    ? expectedBonus(num(entry, "min_point"), num(entry, "max_point")) : 0;
            o.addProperty("bonus_pts", money(bonus));
            o.addProperty("bonus_added", money(entryBonus(entry, lineup.week)));
            list.add(o);
        }
        return list;
    }

    private MockResponse lineupProcess(JsonObject user, JsonObject b) {
        String userId = str(user, "user_id");
        String collectionId = str(b, "collection_master_id");
        String week;
        JsonObject collection = null;
        if (!collectionId.isEmpty()) {
            collection = collections.get(collectionId);
            if (collection == null) {
                throw new Refusal(500, "Unknown match set");
            }
            week = str(collection, "week");
        } else {
            week = str(b, "week").isEmpty() ? currentWeek() : str(b, "week");
            if (str(user, "contest_unique_id").isEmpty()) {
                throw new Refusal(500, "Please join a league first");
            }
        }
        if ((int) num(season, "current_week") > Integer.parseInt(week.isEmpty() ? "0" : week)) {
            throw new Refusal(500, "Lineups for week " + week + " are closed");
        }
        JsonArray sent = b.has("lineup") && b.get("lineup").isJsonArray() ? b.getAsJsonArray("lineup") : new JsonArray();
        // A contest team is 11 players in its formation (defenders-midfielders-forwards of the
        // second to fourth positions, one of the first); the weekly lineup has the season's size.
        int[] formation = collection == null ? null : formationCounts(str(b, "formation"));
        int size = collection == null ? (int) num(season, "lineup_size") : 11;
        if (sent.size() != size) {
            throw new Refusal(500, "A lineup needs exactly " + size + " players");
        }
        Map<String, Integer> perPosition = new HashMap<>();
        Map<String, Integer> perTeam = new HashMap<>();
        Set<String> seen = new HashSet<>();
        double salary = 0;
        JsonArray stored = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            JsonObject p = players.get(str(s, "player_id"));
            if (p == null) {
                throw new Refusal(500, "Unknown player " + str(s, "player_id"));
            }
            if (!seen.add(str(p, "player_id"))) {
                throw new Refusal(500, "A player can be picked only once");
            }
            JsonObject game = gameOf(str(p, "team_league_id"), week);
            if (game == null || (collection != null && !collection.getAsJsonArray("season_game_uids")
                    .contains(new JsonPrimitive(str(game, "season_game_uid"))))) {
                throw new Refusal(500, str(p, "first_name") + " " + str(p, "last_name") + " has no game in this set");
            }
            salary += num(p, "salary");
            perPosition.merge(str(p, "position"), 1, Integer::sum);
            perTeam.merge(str(p, "team_league_id"), 1, Integer::sum);
            JsonObject entry = entriesFor(singleton(str(p, "player_id"))).get(0).getAsJsonObject();
            entry.addProperty("player_role", str(s, "player_role"));
            if ("1".equals(str(s, "is_set_range"))) {
                double min = num(s, "min_point");
                double max = num(s, "max_point");
                if (min < 0 || max <= min) {
                    throw new Refusal(500, "Invalid point range for " + str(p, "first_name") + " " + str(p, "last_name"));
                }
                entry.addProperty("is_set_range", "1");
                entry.addProperty("min_point", str(s, "min_point"));
                entry.addProperty("max_point", str(s, "max_point"));
            }
            entry.addProperty("is_substituted", str(s, "is_substituted").isEmpty() ? "0" : str(s, "is_substituted"));
            stored.add(entry);
        }
        if (salary > num(season, "salary_cap")) {
            throw new Refusal(500, "The lineup is over the salary cap of " + money(num(season, "salary_cap")));
        }
        for (int i = 0; i < positions.size(); i++) {
            JsonObject pos = positions.get(i);
            int n = perPosition.getOrDefault(str(pos, "position"), 0);
            if (formation != null && n != formation[i]) {
                throw new Refusal(500, "The " + str(b, "formation") + " formation takes " + formation[i]
                        + " players for " + str(pos, "position_display_name"));
            }
            // These limits are the weekly lineup's; a contest team's formation may hold more of a position.
            if (formation == null && (n < num(pos, "number_of_players") || n > num(pos, "max_player_per_position"))) {
                throw new Refusal(500, "Pick " + str(pos, "number_of_players") + " to "
                        + str(pos, "max_player_per_position") + " players for " + str(pos, "position_display_name"));
            }
        }
        for (int n : perTeam.values()) {
            if (n > num(season, "max_per_team")) {
                throw new Refusal(500, "You can pick at most " + str(season, "max_per_team") + " players from one team");
            }
        }
        Lineup lineup;
        String id = str(b, "lineup_master_id");
        Lineup previous = !id.isEmpty() ? lineups.get(id) : collection == null ? findWeeklyLineup(userId, week) : null;
        if (!id.isEmpty() && (previous == null || !previous.userId.equals(userId))) {
            throw new Refusal(500, "Lineup not found");
        }
        Set<String> before = new HashSet<>();
        if (previous != null) {
            for (JsonElement e : previous.entries) {
                before.add(str(e.getAsJsonObject(), "player_id"));
            }
        }
        for (JsonObject p : players.values()) {
            JsonObject game = gameOf(str(p, "team_league_id"), week);
            boolean started = game != null && !"0".equals(str(game, "status"));
            if (started && before.contains(str(p, "player_id")) != seen.contains(str(p, "player_id"))) {
                throw new Refusal(500, "The game of " + str(p, "first_name") + " " + str(p, "last_name")
                        + " has started; that pick cannot change");
            }
        }
        if (previous != null) {
            lineup = previous;
        } else if (collection == null) {
            lineup = newLineup(userId, week, "");
        } else {
            lineup = newLineup(userId, week, collectionId);
            int count = 0;
            for (Lineup l : lineups.values()) {
                if (l.userId.equals(userId) && l.collectionId.equals(collectionId)) {
                    count++;
                }
            }
            lineup.teamName = str(user, "user_name") + " " + count;
        }
        lineup.entries = stored;
        lineup.formation = str(b, "formation");
        return ok(obj("lineup_master_id", lineup.id, "team_name", lineup.teamName), "Your lineup has been saved");
    }

    private MockResponse userLineupList(JsonObject user, JsonObject b) {
        String collectionId = str(b, "collection_master_id");
        JsonArray list = new JsonArray();
        for (Lineup l : lineups.values()) {
            if (l.userId.equals(str(user, "user_id")) && !l.collectionId.isEmpty()
                    && (collectionId.isEmpty() || l.collectionId.equals(collectionId))) {
                list.add(teamJson(l, null));
            }
        }
        return ok(list, "");
    }

    private JsonObject teamJson(Lineup l, Entry entry) {
        JsonObject o = new JsonObject();
        o.addProperty("lineup_master_id", l.id);
        o.addProperty("team_name", l.teamName);
        o.addProperty("tema_id", l.id);
        o.addProperty("is_turbo_lineup", "0");
        o.addProperty("turbo_lineup_type", "");
        o.addProperty("captain", "");
        o.addProperty("vice_captain", "");
        o.addProperty("total_score", lineupScore(l));
        o.add("players", lineupPlayers(l));
        if (entry != null) {
            o.addProperty("lineup_master_contest_id", entry.id);
            o.addProperty("game_rank", rankInContest(entry));
            o.addProperty("last_rank", rankInContest(entry));
            boolean won = num(prizeFor(contests.get(entry.contestId), rankInContest(entry)), 0) > 0;
            o.addProperty("is_winner", won ? "1" : "0");
            o.addProperty("winner_place", won ? rankInContest(entry) : 0);
        } else {
            o.addProperty("game_rank", 0);
        }
        return o;
    }

    private MockResponse playerCard(JsonObject b) {
        JsonObject p = null;
        for (JsonObject x : players.values()) {
            if (str(x, "player_team_id").equals(str(b, "player_team_id"))) {
                p = x;
            }
        }
        if (p == null) {
            throw new Refusal(500, "Player not found");
        }
        String week = currentWeek();
        JsonObject detail = playerJson(p, week);
        JsonObject next = null;
        for (JsonObject g : games.values()) {
            if ("0".equals(str(g, "status")) && (str(g, "home").equals(str(p, "team_league_id"))
                    || str(g, "away").equals(str(p, "team_league_id")))) {
                next = g;
                break;
            }
        }
        detail.addProperty("next_game", next == null ? "" : str(teams.get(str(next, "home")), "team_abbr") + " vs "
                + str(teams.get(str(next, "away")), "team_abbr") + " " + str(next, "season_scheduled_date"));
        detail.addProperty("owned_percentage", money(ownedPercentage(str(p, "player_id"), week)));
        JsonArray log = new JsonArray();
        double total = 0;
        int count = 0;
        String last = "0";
        for (JsonObject g : games.values()) {
            if (!str(g, "home").equals(str(p, "team_league_id")) && !str(g, "away").equals(str(p, "team_league_id"))) {
                continue;
            }
            JsonObject pts = p.getAsJsonObject("points");
            if (pts == null || !pts.has(str(g, "week"))) {
                continue;
            }
            double s = pts.get(str(g, "week")).getAsDouble();
            total += s;
            count++;
            last = money(s);
            JsonObject row = gameJson(g);
            row.addProperty("score", money(s));
            row.addProperty("normal_score", money(s));
            row.addProperty("bonus_score", "0");
            // the seed's stat line of the player in that week's game
            JsonObject stats = p.has("stats") ? p.getAsJsonObject("stats").getAsJsonObject(str(g, "week")) : null;
            for (String k : new String[]{"minutes", "yards", "touchdowns", "interceptions"}) {
                row.addProperty(k, str(stats, k));
            }
            row.addProperty("game_date", str(g, "season_scheduled_date"));
            row.addProperty("player_uid", str(p, "player_uid"));
            row.addProperty("player_team", str(teams.get(str(p, "team_league_id")), "team_abbr"));
            log.add(row);
        }
        JsonObject summary = obj("last_game_points", last, "avg_points", count == 0 ? "0" : money(total / count),
                "total_points", money(total));
        JsonArray news = new JsonArray();
        news.add(obj("Headline", str(p, "first_name") + " " + str(p, "last_name") + " practice report",
                "link", baseUrl + "news/" + str(p, "player_id") + ".html", "date_time", now(), "Notes", "", "Analysis", ""));
        JsonArray teamsOf = new JsonArray();
        teamsOf.add(obj("player_uid", str(p, "player_uid"), "team_abbr", str(detail, "team_abbr"),
                "team_name", str(detail, "team_name")));
        return ok(obj("player_detail", detail, "player_summary", summary, "player_game_log", log,
                "player_news", news, "player_leagues", teamsOf), "");
    }

    private double ownedPercentage(String playerId, String week) {
        int all = 0;
        int owned = 0;
        for (Lineup l : lineups.values()) {
            if (l.collectionId.isEmpty() && l.week.equals(week)) {
                all++;
                if (l.entries.toString().contains("\"player_id\":\"" + playerId + "\"")) {
                    owned++;
                }
            }
        }
        return all == 0 ? 0 : owned * 100.0 / all;
    }

    // ------------------------------------------------------------------ scores and leaderboards

    private double entryBonus(JsonObject entry, String week) {
        if (!"1".equals(str(entry, "is_set_range"))) {
            return 0;
        }
        JsonObject p = players.get(str(entry, "player_id"));
        JsonObject pts = p.getAsJsonObject("points");
        if (pts == null || !pts.has(week)) {
            return 0;
        }
        double s = pts.get(week).getAsDouble();
        double min = num(entry, "min_point");
        double max = num(entry, "max_point");
        return s >= min && s <= max ? expectedBonus(min, max) : 0;
    }

    private double lineupScore(Lineup l) {
        double total = 0;
        for (JsonElement e : l.entries) {
            total += points(players.get(str(e.getAsJsonObject(), "player_id")), l.week);
        }
        return Math.round(total * 10) / 10.0;
    }

    /** lineup_score, bonus_score, quick_point, total_score, remaining_player of a user in a week. */
    private JsonObject weekScore(String userId, String week) {
        Lineup lineup = findWeeklyLineup(userId, week);
        double lineupScore = 0;
        double bonus = 0;
        int remaining = 0;
        if (lineup != null) {
            lineupScore = lineupScore(lineup);
            for (JsonElement e : lineup.entries) {
                bonus += entryBonus(e.getAsJsonObject(), week);
                JsonObject game = gameOf(str(e.getAsJsonObject(), "team_league_id"), week);
                if (game != null && !"2".equals(str(game, "status"))) {
                    remaining++;
                }
            }
        }
        double quick = 0;
        JsonObject lesson = lessonOfWeek(week);
        if (lesson != null) {
            JsonObject result = quiz(userId).get(str(lesson, "lesson_unique_id"));
            if (result != null) {
                quick = num(result, "points");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("lineup_score", money(lineupScore));
        o.addProperty("bonus_score", money(bonus));
        o.addProperty("quick_point", money(quick));
        o.addProperty("total_score", money(lineupScore + bonus + quick));
        o.addProperty("remaining_player", String.valueOf(remaining));
        o.addProperty("total_players", lineup == null ? 0 : lineup.entries.size());
        o.addProperty("has_lineup", lineup != null);
        return o;
    }

    private JsonObject overallScore(String userId) {
        double total = 0;
        double lineup = 0;
        double bonus = 0;
        double quick = 0;
        int current = (int) num(season, "current_week");
        for (JsonElement w : season.getAsJsonArray("weeks")) {
            if (Integer.parseInt(w.getAsString()) > current) {
                continue;
            }
            JsonObject s = weekScore(userId, w.getAsString());
            total += num(s, "total_score");
            lineup += num(s, "lineup_score");
            bonus += num(s, "bonus_score");
            quick += num(s, "quick_point");
        }
        return obj("total_score", money(total), "lineup_score", money(lineup), "bonus_score", money(bonus),
                "quick_point", money(quick), "remaining_player", "0");
    }

    /** Users ranked by score (ties share a rank), each as a UserModel-shaped object. */
    private List<JsonObject> ranking(List<JsonObject> members, String week, boolean overall) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : members) {
            JsonObject s = overall ? overallScore(str(u, "user_id")) : weekScore(str(u, "user_id"), week);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(u, "user_id"));
            row.addProperty("user_unique_id", str(u, "user_unique_id"));
            row.addProperty("user_name", str(u, "user_name"));
            row.addProperty("image", str(u, "image"));
            row.addProperty("school_name", str(u, "school_name"));
            JsonObject league = leagues.get(str(u, "contest_unique_id"));
            row.addProperty("league_name", league == null ? "" : str(league, "contest_name"));
            for (String k : new String[]{"total_score", "lineup_score", "bonus_score", "quick_point", "remaining_player"}) {
                row.addProperty(k, str(s, k));
            }
            rows.add(row);
        }
        Collections.sort(rows, (x, y) -> {
            int c = Double.compare(num(y, "total_score"), num(x, "total_score"));
            return c != 0 ? c : str(x, "user_name").compareToIgnoreCase(str(y, "user_name"));
        });
        for (int i = 0; i < rows.size(); i++) {
            int rank = i + 1;
            if (i > 0 && num(rows.get(i), "total_score") == num(rows.get(i - 1), "total_score")) {
                rank = Integer.parseInt(str(rows.get(i - 1), "rank"));
            }
            rows.get(i).addProperty("rank", String.valueOf(rank));
            rows.get(i).addProperty("current_league_rank", String.valueOf(rank));
            rows.get(i).addProperty("current_overall_rank", String.valueOf(rank));
        }
        return rows;
    }

    private MockResponse leaderBoard(JsonObject user, JsonObject b) {
        String type = str(b, "leaderboard_type");
        String week = str(b, "week").isEmpty() ? currentWeek() : str(b, "week");
        int offset = (int) num(b, "offset");
        int limit = str(b, "limit").isEmpty() ? 10 : (int) num(b, "limit");
        List<JsonObject> members = new ArrayList<>();
        String contestName = "";
        if ("1".equals(type)) {
            String code = str(b, "contest_unique_id").isEmpty() ? str(user, "contest_unique_id") : str(b, "contest_unique_id");
            JsonObject league = leagues.get(code);
            if (league == null) {
                throw new Refusal(500, "League not found");
            }
            contestName = str(league, "contest_name");
            for (JsonObject u : users.values()) {
                if (code.equals(str(u, "contest_unique_id"))) {
                    members.add(u);
                }
            }
        } else {
            for (JsonObject u : users.values()) {
                if (!str(u, "contest_unique_id").isEmpty()) {
                    members.add(u);
                }
            }
        }
        boolean overall = "3".equals(type);
        List<JsonObject> rows = ranking(members, week, overall);
        if (!overall) {
            List<JsonObject> played = new ArrayList<>();
            for (JsonObject r : rows) {
                if (findWeeklyLineup(str(r, "user_id"), week) != null || num(r, "quick_point") > 0) {
                    played.add(r);
                }
            }
            rows = played;
        }
        JsonArray result = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            result.add(rows.get(i));
        }
        JsonObject data = obj("result", result, "total", rows.size(), "next_offset", offset + result.size(),
                "is_load_more", offset + result.size() < rows.size() ? "1" : "0", "contest_name", contestName,
                "week", overall ? "" : week);
        for (JsonObject r : rows) {
            if (str(r, "user_id").equals(str(user, "user_id"))) {
                data.add("user_rank", r);
            }
        }
        return ok(data, rows.isEmpty() ? "No scores yet" : "");
    }

    private MockResponse weeklyLineupLeaderboard(JsonObject user, JsonObject b) {
        String week = str(b, "week").isEmpty() ? currentWeek() : str(b, "week");
        String uid = str(b, "user_unique_id");
        JsonObject target = uid.isEmpty() ? user : findUserBy("user_unique_id", uid);
        if (target == null) {
            throw new Refusal(500, "User not found");
        }
        JsonObject score = weekScore(str(target, "user_id"), week);
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u == target || str(target, "contest_unique_id").isEmpty()
                    || str(u, "contest_unique_id").equals(str(target, "contest_unique_id"))) {
                members.add(u);
            }
        }
        String rank = "0";
        for (JsonObject r : ranking(members, week, false)) {
            if (str(r, "user_id").equals(str(target, "user_id"))) {
                rank = str(r, "rank");
            }
        }
        Lineup lineup = findWeeklyLineup(str(target, "user_id"), week);
        JsonObject result = new JsonObject();
        result.addProperty("user_name", str(target, "user_name"));
        result.addProperty("user_unique_id", str(target, "user_unique_id"));
        result.addProperty("user_image", str(target, "image"));
        result.addProperty("week", week);
        result.addProperty("rank", rank);
        for (String k : new String[]{"total_score", "lineup_score", "bonus_score", "quick_point", "remaining_player"}) {
            result.addProperty(k, str(score, k));
        }
        result.addProperty("total_players", lineup == null ? "0" : String.valueOf(lineup.entries.size()));
        result.add("lineup_detail", lineup == null ? new JsonArray() : lineupPlayers(lineup));
        return ok(obj("result", result), lineup == null ? "No lineup for week " + week : "");
    }

    private JsonArray leaderboardLeagues() {
        JsonArray list = new JsonArray();
        for (JsonObject l : sportLeagues) {
            list.add(l.deepCopy());
        }
        return list;
    }

    private MockResponse contestLeaderboard(JsonObject b) {
        String leagueId = str(b, "league_id");
        Map<String, Double> won = new HashMap<>();
        Map<String, int[]> wins = new HashMap<>();
        for (Entry e : entries) {
            JsonObject c = contests.get(e.contestId);
            JsonObject coll = collections.get(str(c, "collection_master_id"));
            if (!leagueId.isEmpty() && !leagueId.equals(str(coll, "league_id"))) {
                continue;
            }
            won.merge(e.userId, lineupScore(lineups.get(e.lineupId)), Double::sum);
            int[] tally = wins.computeIfAbsent(e.userId, k -> new int[2]);
            tally[0]++;
            if (num(prizeFor(c, rankInContest(e)), 0) > 0) {
                tally[1]++;
            }
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(won.entrySet());
        sorted.sort((x, y) -> Double.compare(y.getValue(), x.getValue()));
        JsonArray list = new JsonArray();
        int rank = 0;
        for (Map.Entry<String, Double> e : sorted) {
            JsonObject u = users.get(e.getKey());
            list.add(obj("user_id", e.getKey(), "user_name", str(u, "user_name"), "image", str(u, "image"),
                    "user_image", str(u, "image"), "rank", String.valueOf(++rank), "total_score", money(e.getValue()),
                    "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
                    "winning_avg", String.valueOf(wins.get(e.getKey())[1] * 100 / wins.get(e.getKey())[0])));
        }
        int offset = (int) num(b, "offset");
        JsonArray page = new JsonArray();
        for (int i = offset; i < list.size() && page.size() < 20; i++) {
            page.add(list.get(i));
        }
        int next = offset + page.size();
        return ok(obj("leaderboard", page, "offset", next, "is_load_more", next < list.size() ? "true" : "false"), "");
    }

    // ------------------------------------------------------------------ contests

    private JsonObject contestJson(JsonObject c, String userId) {
        JsonObject o = c.deepCopy();
        JsonObject coll = collections.get(str(c, "collection_master_id"));
        int joined = 0;
        int mine = 0;
        JsonArray myTeams = new JsonArray();
        JsonArray joinedTeams = new JsonArray();
        for (Entry e : entries) {
            if (e.contestId.equals(str(c, "contest_id"))) {
                joined++;
                if (e.userId.equals(userId)) {
                    mine++;
                    Lineup l = lineups.get(e.lineupId);
                    myTeams.add(teamJson(l, e));
                    joinedTeams.add(obj("contest_id", e.contestId, "lineup_master_id", l.id, "team_name", l.teamName));
                }
            }
        }
        o.addProperty("total_user_joined", String.valueOf(joined));
        o.addProperty("user_joined_count", String.valueOf(mine));
        o.addProperty("user_join_count", String.valueOf(mine));
        o.addProperty("is_joined", mine > 0 ? 1 : 0);
        o.addProperty("league_id", str(coll, "league_id"));
        o.addProperty("season_game_uid", joinIds(coll.getAsJsonArray("season_game_uids")));
        String date = firstGameDate(coll);
        o.addProperty("season_scheduled_date", date);
        o.addProperty("contest_date", date);
        o.addProperty("game_date", date);
        o.addProperty("prize_pool", money(prizePool(c)));
        if (!c.has("guaranteed_prize")) {
            o.addProperty("guaranteed_prize", "0");
        }
        o.addProperty("is_turbo_lineup", "0");
        o.addProperty("is_uncapped", "0");
        o.addProperty("is_feature", "0");
        o.addProperty("game_starts_in", 0);
        o.addProperty("today", System.currentTimeMillis() / 1000);
        o.add("teams", myTeams);
        o.add("join_teams", joinedTeams);
        return o;
    }

    /** What a contest pays out in all: each prize times the number of places it covers. */
    private double prizePool(JsonObject c) {
        double pool = 0;
        for (JsonElement pz : c.getAsJsonArray("prize_distibution_detail")) {
            JsonObject p = pz.getAsJsonObject();
            pool += num(p, "amount") * (num(p, "max") - num(p, "min") + 1);
        }
        return pool;
    }

    private JsonObject collectionJson(JsonObject coll) {
        JsonObject o = new JsonObject();
        o.addProperty("collection_master_id", str(coll, "collection_master_id"));
        o.addProperty("collection_name", str(coll, "collection_name"));
        o.addProperty("league_id", str(coll, "league_id"));
        JsonArray uids = coll.getAsJsonArray("season_game_uids");
        o.addProperty("season_game_count", String.valueOf(uids.size()));
        o.add("season_game_uids", uids.deepCopy());
        o.addProperty("season_scheduled_date", firstGameDate(coll));
        o.addProperty("game_starts_in", 0);
        o.addProperty("today", System.currentTimeMillis() / 1000);
        JsonArray matches = new JsonArray();
        for (JsonElement u : uids) {
            matches.add(gameJson(games.get(u.getAsString())));
        }
        o.add("matches", matches);
        o.add("match_list", matches.deepCopy());
        return o;
    }

    private MockResponse myContests(JsonObject user, JsonObject b) {
        String status = str(b, "status");
        Set<String> leagueFilter = new HashSet<>();
        for (String id : str(b, "league_id").split(",")) {
            if (!id.trim().isEmpty()) {
                leagueFilter.add(id.trim());
            }
        }
        Map<String, JsonObject> byCollection = new LinkedHashMap<>();
        for (JsonObject c : contests.values()) {
            if (!str(c, "status").equals(status)) {
                continue;
            }
            JsonObject coll = collections.get(str(c, "collection_master_id"));
            if (!leagueFilter.isEmpty() && !leagueFilter.contains(str(coll, "league_id"))) {
                continue;
            }
            JsonObject cj = contestJson(c, str(user, "user_id"));
            if ((int) num(cj, "is_joined") == 0) {
                continue;
            }
            JsonObject group = byCollection.get(str(coll, "collection_master_id"));
            if (group == null) {
                group = collectionJson(coll);
                group.add("contests", new JsonArray());
                byCollection.put(str(coll, "collection_master_id"), group);
            }
            group.getAsJsonArray("contests").add(cj);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : byCollection.values()) {
            list.add(g);
        }
        return ok(obj("collections", list), list.size() == 0 ? "No contests found" : "");
    }

    private MockResponse myCreatedContests(JsonObject user) {
        Map<String, JsonObject> byCollection = new LinkedHashMap<>();
        for (JsonObject c : contests.values()) {
            if (!str(c, "user_id").equals(str(user, "user_id"))) {
                continue;
            }
            JsonObject coll = collections.get(str(c, "collection_master_id"));
            JsonObject group = byCollection.get(str(coll, "collection_master_id"));
            if (group == null) {
                group = collectionJson(coll);
                group.add("contests", new JsonArray());
                byCollection.put(str(coll, "collection_master_id"), group);
            }
            group.getAsJsonArray("contests").add(contestJson(c, str(user, "user_id")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : byCollection.values()) {
            list.add(g);
        }
        return ok(obj("collections", list), "");
    }

    private JsonObject findContest(JsonObject b) {
        JsonObject c = contests.get(str(b, "contest_id"));
        if (c == null && !str(b, "contest_unique_id").isEmpty()) {
            for (JsonObject x : contests.values()) {
                if (str(x, "contest_unique_id").equals(str(b, "contest_unique_id"))) {
                    c = x;
                }
            }
        }
        if (c == null) {
            throw new Refusal(500, "Contest not found");
        }
        return c;
    }

    private MockResponse contestDetail(String key, JsonObject b) {
        JsonObject c = findContest(b);
        JsonObject viewer = sessionUser(key);
        JsonObject o = contestJson(c, viewer == null ? "" : str(viewer, "user_id"));
        JsonObject coll = collections.get(str(c, "collection_master_id"));
        o.add("match_list", collectionJson(coll).getAsJsonArray("matches"));
        o.addProperty("salary_cap", money(num(season, "salary_cap")));
        o.addProperty("site_rake", str(season, "site_rake"));
        o.addProperty("sports_id", str(season, "sports_id"));
        o.addProperty("season_week", str(coll, "week"));
        o.addProperty("today_date", now());
        o.addProperty("contest_description", c.has("contest_description") ? str(c, "contest_description")
                : "Pick players from the games of " + str(coll, "collection_name") + ".");
        o.addProperty("scheduled_date", firstGameDate(coll));
        o.addProperty("is_quick_contest", "0");
        o.add("scoring_rules", season.has("scoring_rules") ? season.getAsJsonArray("scoring_rules").deepCopy() : new JsonArray());
        Map<String, int[]> byUser = new LinkedHashMap<>();
        for (Entry e : entries) {
            if (e.contestId.equals(str(c, "contest_id"))) {
                int rank = rankInContest(e);
                int[] v = byUser.get(e.userId);
                if (v == null) {
                    byUser.put(e.userId, new int[]{1, rank});
                } else {
                    v[0]++;
                    v[1] = Math.min(v[1], rank);
                }
            }
        }
        JsonArray usersJson = new JsonArray();
        int offset = (int) num(b, "offset");
        int limit = str(b, "limit").isEmpty() ? 20 : (int) num(b, "limit");
        int i = 0;
        for (Map.Entry<String, int[]> e : byUser.entrySet()) {
            if (i >= offset && i < offset + limit) {
                JsonObject u = users.get(e.getKey());
                usersJson.add(obj("user_id", e.getKey(), "user_name", str(u, "user_name"), "image", str(u, "image"),
                        "user_join_count", String.valueOf(e.getValue()[0]), "user_rank", String.valueOf(e.getValue()[1])));
            }
            i++;
        }
        o.add("users", usersJson);
        o.addProperty("next_offset", offset + usersJson.size());
        o.addProperty("is_load_more", offset + usersJson.size() < byUser.size());
        return ok(o, "");
    }

    private int rankInContest(Entry entry) {
        double mine = lineupScore(lineups.get(entry.lineupId));
        int rank = 1;
        for (Entry e : entries) {
            if (e.contestId.equals(entry.contestId) && lineupScore(lineups.get(e.lineupId)) > mine) {
                rank++;
            }
        }
        return rank;
    }

    private MockResponse contestRank(JsonObject user, JsonObject b) {
        JsonObject c = findContest(b);
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.contestId.equals(str(c, "contest_id"))) {
                list.add(e);
            }
        }
        list.sort((x, y) -> Double.compare(lineupScore(lineups.get(y.lineupId)), lineupScore(lineups.get(x.lineupId))));
        JsonObject cj = contestJson(c, str(user, "user_id"));
        JsonArray all = new JsonArray();
        JsonArray mine = new JsonArray();
        String myEntryId = "";
        for (Entry e : list) {
            Lineup l = lineups.get(e.lineupId);
            JsonObject u = users.get(e.userId);
            int rank = rankInContest(e);
            String prize = prizeFor(c, rank);
            JsonObject row = obj("user_id", e.userId, "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
                    "user_name", str(u, "user_name"), "image", str(u, "image"), "lineup_master_id", l.id,
                    "lineup_master_contest_id", e.id, "team_name", l.teamName, "current_rank", String.valueOf(rank),
                    "total_score", money(lineupScore(l)), "contest_name", str(c, "contest_name"),
                    "entry_fee", str(c, "entry_fee"), "prize_pool", str(cj, "prize_pool"), "status", str(c, "status"),
                    "is_winner", num(prize, 0) > 0 ? "1" : "0", "won_prize", prize);
            all.add(row);
            if (e.userId.equals(str(user, "user_id"))) {
                mine.add(row.deepCopy());
                if (l.id.equals(str(b, "lineup_master_id")) || myEntryId.isEmpty()) {
                    myEntryId = e.id;
                }
            }
        }
        JsonObject contest = obj("contest_rank", all, "user_rank", mine, "lineup_master_contest_id", myEntryId,
                "is_load_more", false, "offset", all.size());
        return ok(obj("contest", contest), "");
    }

    /** The prize a rank wins in a completed contest, "0" when none. */
    private String prizeFor(JsonObject c, int rank) {
        String prize = "0";
        for (JsonElement pz : c.getAsJsonArray("prize_distibution_detail")) {
            JsonObject p = pz.getAsJsonObject();
            if ("2".equals(str(c, "status")) && rank >= num(p, "min") && rank <= num(p, "max")) {
                prize = str(p, "amount");
            }
        }
        return prize;
    }

    private MockResponse joinGame(JsonObject user, JsonObject b) {
        JsonObject c = findContest(b);
        String userId = str(user, "user_id");
        if (!"0".equals(str(c, "status"))) {
            throw new Refusal(500, "This contest is closed for entries");
        }
        Lineup lineup = lineups.get(str(b, "lineup_master_id"));
        if (lineup == null || !lineup.userId.equals(userId)) {
            throw new Refusal(500, "Please choose one of your teams");
        }
        if (!lineup.collectionId.equals(str(c, "collection_master_id"))) {
            throw new Refusal(500, "This team is not for the games of this contest");
        }
        int joined = 0;
        int mine = 0;
        for (Entry e : entries) {
            if (e.contestId.equals(str(c, "contest_id"))) {
                joined++;
                if (e.userId.equals(userId)) {
                    mine++;
                }
                if (e.lineupId.equals(lineup.id)) {
                    throw new Refusal(500, "This team has already joined the contest");
                }
            }
        }
        if (joined >= num(c, "size")) {
            throw new Refusal(500, "This contest is full");
        }
        if (mine >= Math.max(1, num(c, "multiple_lineup"))) {
            throw new Refusal(500, "You have entered the most teams allowed in this contest");
        }
        if (!str(b, "promo_code").trim().isEmpty()) {
            throw new Refusal(500, "This promo code is not valid");
        }
        double fee = num(c, "entry_fee");
        double real = num(user, "real_amount");
        double bonus = num(user, "bonus_amount");
        double fromBonus = Math.min(bonus, Math.floor(fee * 10) / 100.0);
        if (real + fromBonus < fee) {
            throw new Refusal(101, "You do not have enough cash to join this contest");
        }
        double fromReal = fee - fromBonus;
        user.addProperty("real_amount", money(real - fromReal));
        user.addProperty("bonus_amount", money(bonus - fromBonus));
        Entry entry = new Entry();
        entry.id = String.valueOf(nextEntryId++);
        entry.contestId = str(c, "contest_id");
        entry.lineupId = lineup.id;
        entry.userId = userId;
        entries.add(entry);
        if (fee > 0) {
            addTransaction(user, "Entry fee for " + str(c, "contest_name"), -fromReal, -fromBonus, "1");
        }
        notify(user, "3", "You joined " + str(c, "contest_name"), obj("contest_unique_id", str(c, "contest_unique_id"),
                "contest_id", str(c, "contest_id"), "contest_name", str(c, "contest_name")));
        return ok(obj("lineup_master_contest_id", entry.id, "user_balance", balanceJson(user)),
                "You have joined the contest successfully");
    }

    private MockResponse createLeagueMasterData() {
        return ok(obj("leagues", obj("result", array(sportLeagues)), "site_rake", str(season, "site_rake"),
                "salary_cap", String.valueOf((int) num(season, "salary_cap"))), "");
    }

    private MockResponse matchesByLeague(JsonObject b) {
        JsonArray list = new JsonArray();
        for (JsonObject g : games.values()) {
            if ("0".equals(str(g, "status")) && (str(b, "league_id").isEmpty()
                    || str(b, "league_id").equals(str(season, "league_id")))
                    && (int) num(g, "week") >= (int) num(season, "current_week")) {
                list.add(gameJson(g));
            }
        }
        return ok(list, "");
    }

    private MockResponse existingCollection(JsonObject b) {
        Set<String> wanted = new HashSet<>();
        for (String u : str(b, "season_game_uids").split(",")) {
            if (!u.trim().isEmpty()) {
                wanted.add(u.trim());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject coll : collections.values()) {
            Set<String> have = new HashSet<>();
            for (JsonElement u : coll.getAsJsonArray("season_game_uids")) {
                have.add(u.getAsString());
            }
            if (have.equals(wanted)) {
                list.add(collectionJson(coll));
            }
        }
        return ok(list, "");
    }

    private MockResponse createUserContest(JsonObject user, JsonObject b) {
        List<String> uids = new ArrayList<>();
        if (b.has("season_game_uid") && b.get("season_game_uid").isJsonArray()) {
            for (JsonElement u : b.getAsJsonArray("season_game_uid")) {
                uids.add(u.getAsString());
            }
        } else {
            for (String u : str(b, "season_game_uid").split(",")) {
                if (!u.trim().isEmpty()) {
                    uids.add(u.trim());
                }
            }
        }
        if (uids.isEmpty()) {
            throw new Refusal(500, "Please select matches");
        }
        String week = null;
        for (String u : uids) {
            JsonObject g = games.get(u);
            if (g == null || !"0".equals(str(g, "status"))) {
                throw new Refusal(500, "Match " + u + " is not open");
            }
            if (week != null && !week.equals(str(g, "week"))) {
                throw new Refusal(500, "All matches must be in the same week");
            }
            week = str(g, "week");
        }
        double fee = num(b, "entry_fee");
        int size = (int) num(b, "size");
        int sizeMin = str(b, "size_min").isEmpty() ? 2 : (int) num(b, "size_min");
        if (fee < 0 || size < 2 || sizeMin < 2 || size < sizeMin) {
            throw new Refusal(500, "Please check the entry fee and the contest size");
        }
        String name = str(b, "game_name").trim();
        JsonObject collection = null;
        for (JsonObject coll : collections.values()) {
            Set<String> have = new HashSet<>();
            for (JsonElement u : coll.getAsJsonArray("season_game_uids")) {
                have.add(u.getAsString());
            }
            if (have.equals(new HashSet<>(uids))) {
                collection = coll;
            }
        }
        if (collection == null) {
            String collName = b.has("collection") && b.get("collection").isJsonObject()
                    ? str(b.getAsJsonObject("collection"), "collection_name") : "";
            JsonArray ua = new JsonArray();
            for (String u : uids) {
                ua.add(u);
            }
            String id = "UC" + nextCollectionId++;
            collection = obj("collection_master_id", id, "collection_name", collName.isEmpty() ? name : collName,
                    "league_id", str(b, "league_id").isEmpty() ? str(season, "league_id") : str(b, "league_id"),
                    "week", week, "season_game_uids", ua);
            collections.put(id, collection);
        }
        JsonArray prizeRows = new JsonArray();
        if (b.has("prize_distribution_detail") && b.get("prize_distribution_detail").isJsonArray()) {
            for (JsonElement p : b.getAsJsonArray("prize_distribution_detail")) {
                JsonObject po = p.getAsJsonObject();
                prizeRows.add(obj("min", str(po, "min"), "max", str(po, "max"), "amount", str(po, "amount")));
            }
        }
        if (prizeRows.size() == 0) {
            prizeRows.add(obj("min", "1", "max", "1", "amount", money(fee * size * (100 - num(season, "site_rake")) / 100)));
        }
        String contestId = String.valueOf(900 + nextContestId++);
        JsonObject contest = obj("contest_id", contestId, "contest_unique_id", "UC" + randomCode(5),
                "collection_master_id", str(collection, "collection_master_id"),
                "contest_name", name.isEmpty() ? str(collection, "collection_name") : name,
                "contest_description", str(b, "game_desc"), "entry_fee", money(fee), "size", String.valueOf(size),
                "minimum_size", String.valueOf(sizeMin), "multiple_lineup", "1", "status", "0",
                "contest_access_type", "1", "user_id", str(user, "user_id"), "prize_distibution_detail", prizeRows);
        contests.put(contestId, contest);
        for (String e : str(b, "email").split(",")) {
            if (EMAIL.matcher(e.trim()).matches()) {
                mail(e.trim(), str(user, "user_name") + " invites you to " + str(contest, "contest_name"),
                        "Join with the code " + str(contest, "contest_unique_id"));
            }
        }
        return ok(obj("contest_detail", contestJson(contest, str(user, "user_id"))), "Contest created successfully");
    }

    /** Up to three open public contests, the lobby's banner. */
    private JsonArray featuredContests(String key) {
        JsonObject viewer = sessionUser(key);
        JsonArray featured = new JsonArray();
        for (JsonObject c : contests.values()) {
            if ("0".equals(str(c, "status")) && "0".equals(str(c, "contest_access_type")) && featured.size() < 3) {
                featured.add(contestJson(c, viewer == null ? "" : str(viewer, "user_id")));
            }
        }
        return featured;
    }

    private MockResponse fixtures(String key, JsonObject b) {
        JsonObject viewer = sessionUser(key);
        String q = str(b, "q").trim().toLowerCase(Locale.US);
        Set<String> leagueFilter = new HashSet<>();
        for (String id : str(b, "league_id").split(",")) {
            if (!id.trim().isEmpty()) {
                leagueFilter.add(id.trim());
            }
        }
        List<JsonObject> matching = new ArrayList<>();
        JsonArray featured = new JsonArray();
        for (JsonObject coll : collections.values()) {
            boolean open = false;
            for (JsonObject c : contests.values()) {
                if (str(c, "collection_master_id").equals(str(coll, "collection_master_id")) && "0".equals(str(c, "status"))) {
                    open = true;
                    if ("0".equals(str(c, "contest_access_type")) && featured.size() < 3) {
                        featured.add(contestJson(c, viewer == null ? "" : str(viewer, "user_id")));
                    }
                }
            }
            if (open && (q.isEmpty() || str(coll, "collection_name").toLowerCase(Locale.US).contains(q))
                    && (leagueFilter.isEmpty() || leagueFilter.contains(str(coll, "league_id")))) {
                matching.add(coll);
            }
        }
        sortCollections(matching, str(b, "sort_field"), featured);
        if ("DESC".equalsIgnoreCase(str(b, "sort_order"))) {
            Collections.reverse(matching);
        }
        JsonArray list = new JsonArray();
        for (JsonObject coll : matching) {
            list.add(collectionJson(coll));
        }
        int offset = (int) num(b, "offset");
        JsonArray page = new JsonArray();
        for (int i = offset; i < list.size() && page.size() < 20; i++) {
            page.add(list.get(i));
        }
        int next = offset + page.size();
        return ok(obj("collection_list", page, "featured_contest_list", featured, "league_list", array(sportLeagues),
                "next_offset", next, "is_load_more", next < list.size() ? "true" : "false"), "");
    }

    /** Orders the lobby's collections ascending by the field the app sorts on; an empty or unknown field keeps the stored order. */
    private void sortCollections(List<JsonObject> list, String field, JsonArray featured) {
        Set<String> featuredCollections = new HashSet<>();
        for (JsonElement f : featured) {
            featuredCollections.add(str(f.getAsJsonObject(), "collection_master_id"));
        }
        Map<String, Double> pool = new HashMap<>();
        Map<String, Double> fee = new HashMap<>();
        for (JsonObject c : contests.values()) {
            if ("0".equals(str(c, "status")) && "0".equals(str(c, "contest_access_type"))) {
                String id = str(c, "collection_master_id");
                pool.merge(id, prizePool(c), Math::max);
                fee.merge(id, num(c, "entry_fee"), Math::min);
            }
        }
        switch (field) {
            case "season_scheduled_date":
                list.sort(Comparator.comparing(this::firstGameDate));
                break;
            case "prize_pool":
                list.sort(Comparator.comparing(c -> pool.getOrDefault(str(c, "collection_master_id"), 0.0)));
                break;
            case "is_feature":
                list.sort(Comparator.comparing(c -> featuredCollections.contains(str(c, "collection_master_id"))));
                break;
            case "entry_fee":
                list.sort(Comparator.comparing(c -> fee.getOrDefault(str(c, "collection_master_id"), 0.0)));
                break;
            default:
                break;
        }
    }

    /** Open public contests of a collection, a page at a time; mineOnly keeps the ones the viewer has joined. */
    private MockResponse contestsOfCollection(String key, JsonObject b, boolean mineOnly) {
        JsonObject viewer = sessionUser(key);
        JsonArray list = new JsonArray();
        for (JsonObject c : contests.values()) {
            if (str(c, "collection_master_id").equals(str(b, "collection_master_id")) && "0".equals(str(c, "status"))
                    && "0".equals(str(c, "contest_access_type"))) {
                JsonObject cj = contestJson(c, viewer == null ? "" : str(viewer, "user_id"));
                if (!mineOnly || (int) num(cj, "is_joined") > 0) {
                    list.add(cj);
                }
            }
        }
        int offset = (int) num(b, "offset");
        int limit = str(b, "limit").isEmpty() ? 20 : (int) num(b, "limit");
        JsonArray page = new JsonArray();
        for (int i = offset; i < list.size() && page.size() < limit; i++) {
            page.add(list.get(i));
        }
        int next = offset + page.size();
        return ok(obj("contest_list", page, "offset", next, "is_load_more", next < list.size()), "");
    }

    // ------------------------------------------------------------------ finance, notifications, referral

    private JsonObject balanceJson(JsonObject user) {
        return obj("real_amount", str(user, "real_amount"), "bonus_amount", str(user, "bonus_amount"),
                "total_amount", money(num(user, "real_amount") + num(user, "bonus_amount")));
    }

    private MockResponse balanceData(JsonObject user) {
        JsonArray history = new JsonArray();
        List<JsonObject> list = transactions.getOrDefault(str(user, "user_id"), new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            history.add(list.get(i).deepCopy());
        }
        return ok(obj("user_balance", balanceJson(user), "transaction_history", history), "");
    }

    private MockResponse withdraw(JsonObject user, JsonObject b) {
        double amount = num(b, "amount");
        if (amount <= 0) {
            throw new Refusal(500, "Please enter an amount");
        }
        if (!"1".equals(str(user, "phone_verfied"))) {
            throw new Refusal(500, "Please verify your phone number first");
        }
        if (amount > num(user, "real_amount")) {
            throw new Refusal(500, "You can withdraw at most " + str(user, "real_amount"));
        }
        user.addProperty("real_amount", money(num(user, "real_amount") - amount));
        addTransaction(user, "Withdrawal", "8", -amount, 0, "0");
        return ok(obj("user_balance", balanceJson(user)), "Your withdrawal request has been received");
    }

    private MockResponse deposit(JsonObject user, JsonObject b) {
        double amount = num(b, "amount");
        if (amount <= 0) {
            throw new Refusal(500, "Please enter an amount");
        }
        String orderId = "ORD" + randomCode(8);
        orders.put(orderId, obj("order_id", orderId, "user_id", str(user, "user_id"), "amount", money(amount), "status", "0"));
        return ok(obj("order_id", orderId, "amount", money(amount), "surl", baseUrl + "payment/success",
                "furl", baseUrl + "payment/failure"), "");
    }

    private MockResponse updateOrderStatus(JsonObject user, JsonObject b) {
        JsonObject order = orders.get(str(b, "order_id"));
        if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) {
            throw new Refusal(500, "Order not found");
        }
        if (!"0".equals(str(order, "status"))) {
            throw new Refusal(500, "This order is already settled");
        }
        String status = str(b, "status");
        order.addProperty("status", status);
        order.addProperty("source_id", str(b, "source_id"));
        if ("1".equals(status)) {
            double amount = num(order, "amount");
            user.addProperty("real_amount", money(num(user, "real_amount") + amount));
            addTransaction(user, "Deposit", "7", amount, 0, "1");
            return ok(obj("user_balance", balanceJson(user)), "Money added to your account");
        }
        return ok(obj("user_balance", balanceJson(user)), "Payment was not completed");
    }

    private MockResponse notificationsList(JsonObject user, JsonObject b) {
        List<JsonObject> list = notifications.getOrDefault(str(user, "user_id"), new ArrayList<>());
        int offset = (int) num(b, "offset");
        JsonArray page = new JsonArray();
        for (int i = list.size() - 1 - offset; i >= 0 && page.size() < 20; i--) {
            page.add(list.get(i).deepCopy());
        }
        int next = offset + page.size();
        return ok(obj("notification_list", page, "offset", next, "is_load_more", next < list.size()),
                list.isEmpty() ? "No notifications" : "");
    }

    private MockResponse sendReferral(JsonObject user, JsonObject b) {
        List<String> emails = new ArrayList<>();
        for (String e : str(b, "email").split(",")) {
            if (!e.trim().isEmpty()) {
                if (!EMAIL.matcher(e.trim()).matches()) {
                    throw new Refusal(500, e.trim() + " is not a valid email");
                }
                emails.add(e.trim());
            }
        }
        if (emails.isEmpty()) {
            throw new Refusal(500, "Please enter at least one email");
        }
        for (String e : emails) {
            mail(e, str(user, "user_name") + " invites you to play",
                    str(b, "note") + "\nSign up with the referral code " + str(user, "referral_code"));
        }
        return ok(null, "Referral sent");
    }

    private MockResponse referralList(JsonObject user, JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (str(u, "referred_by").equals(str(user, "user_id"))) {
                list.add(obj("user_id", str(u, "user_id"), "first_name", str(u, "first_name"),
                        "last_name", str(u, "last_name"), "user_name", str(u, "user_name"),
                        "friend_bonus_cash", str(season, "referral_bonus")));
            }
        }
        int offset = (int) num(b, "offset");
        JsonArray page = new JsonArray();
        for (int i = offset; i < list.size() && page.size() < 20; i++) {
            page.add(list.get(i));
        }
        return ok(obj("referral", page, "offset", offset + page.size(), "is_load_more", offset + page.size() < list.size(),
                "referral_code", str(user, "referral_code")), "");
    }

    // ------------------------------------------------------------------ users and sessions

    private JsonObject user(String key) {
        JsonObject user = sessionUser(key);
        if (user == null) {
            throw new Refusal(401, "Session expired, please log in again");
        }
        return user;
    }

    private JsonObject sessionUser(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        String userId = sessions.get(key);
        return userId == null ? null : users.get(userId);
    }

    private String newSession(JsonObject user) {
        String key = randomHex(16);
        sessions.put(key, str(user, "user_id"));
        return key;
    }

    private JsonObject userProfile(JsonObject user) {
        JsonObject o = new JsonObject();
        String[] keys = {"user_id", "user_unique_id", "user_name", "first_name", "last_name", "email", "phone_no",
                "dob", "image", "status", "phone_verfied", "referral_code", "gender", "address", "city", "zip_code",
                "master_country_id", "master_state_id", "pan_no", "pan_verified", "is_notification", "added_date",
                "school_name", "grade"};
        for (String k : keys) {
            o.addProperty(k, str(user, k));
        }
        JsonObject league = leagues.get(str(user, "contest_unique_id"));
        o.addProperty("league_join", league == null ? "0" : "1");
        o.addProperty("contest_unique_id", league == null ? "" : str(league, "contest_unique_id"));
        o.addProperty("contest_access_type", league == null ? "0" : str(league, "contest_access_type"));
        o.addProperty("league_name", league == null ? "" : str(league, "contest_name"));
        o.addProperty("is_message_shown", "0");
        o.addProperty("message_text", "");
        o.addProperty("balance", str(user, "real_amount"));
        o.addProperty("bonus_amount", str(user, "bonus_amount"));
        o.addProperty("member_since", str(user, "added_date"));
        o.addProperty("isFB", str(user, "facebook_id").isEmpty() ? "0" : "1");
        JsonObject lesson = lessonOfWeek(currentWeek());
        o.addProperty("is_lesson_completed", lesson != null
                && quiz(str(user, "user_id")).containsKey(str(lesson, "lesson_unique_id")) ? 1 : 0);
        return o;
    }

    private JsonObject bankDetail(JsonObject user) {
        return obj("bank_name", str(user, "bank_name"), "ac_number", str(user, "ac_number"),
                "ifsc_code", str(user, "ifsc_code"), "micr_code", str(user, "micr_code"),
                "first_name", str(user, "first_name"), "last_name", str(user, "last_name"));
    }

    private JsonObject profileData(JsonObject user) {
        return obj("user_profile", userProfile(user), "user_bank_detail", bankDetail(user));
    }

    private JsonObject findUserByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (str(u, "email").equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    private JsonObject requireUserByEmail(String email) {
        JsonObject user = findUserByEmail(email);
        if (user == null) {
            throw new IllegalArgumentException("no user " + email);
        }
        return user;
    }

    private JsonObject findUserByName(String name, JsonObject except) {
        for (JsonObject u : users.values()) {
            if (u != except && str(u, "user_name").equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject findUserBy(String field, String value) {
        for (JsonObject u : users.values()) {
            if (!value.isEmpty() && str(u, field).equalsIgnoreCase(value)) {
                return u;
            }
        }
        return null;
    }

    private String newReferralCode(String base) {
        String letters = base.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
        letters = (letters + "XXX").substring(0, 3);
        String code;
        do {
            code = letters + String.format(Locale.US, "%03d", random.nextInt(1000));
        } while (findUserBy("referral_code", code) != null);
        return code;
    }

    private Set<String> viewed(String userId) {
        return viewedWeeks.computeIfAbsent(userId, k -> new HashSet<>());
    }

    private Map<String, JsonObject> quiz(String userId) {
        return quizResults.computeIfAbsent(userId, k -> new HashMap<>());
    }

    private JsonObject lessonOfWeek(String week) {
        for (JsonObject lesson : lessons.values()) {
            if (str(lesson, "week").equals(week)) {
                return lesson;
            }
        }
        return null;
    }

    private Lineup findWeeklyLineup(String userId, String week) {
        for (Lineup l : lineups.values()) {
            if (l.userId.equals(userId) && l.week.equals(week) && l.collectionId.isEmpty()) {
                return l;
            }
        }
        return null;
    }

    private Lineup newLineup(String userId, String week, String collectionId) {
        Lineup l = new Lineup();
        l.id = String.valueOf(nextLineupId++);
        l.userId = userId;
        l.week = week;
        l.collectionId = collectionId;
        lineups.put(l.id, l);
        return l;
    }

    private void notify(JsonObject user, String type, String message, JsonObject content) {
        JsonObject n = obj("notification_type", type, "message", message, "content", content.toString(),
                "added_date", now());
        notifications.computeIfAbsent(str(user, "user_id"), k -> new ArrayList<>()).add(n);
    }

    private void addTransaction(JsonObject user, String source, double real, double bonus, String status) {
        addTransaction(user, source, "0", real, bonus, status);
    }

    /**
     * One row of the user's history: trans_desc says what it was, type "0" is money in and "1"
     * money out, source is the app's source code ("7" deposit, "8" withdrawal, "0" other), amounts
     * are unsigned and a withdrawal's amount is also its winning_amount.
     */
    private void addTransaction(JsonObject user, String desc, String sourceCode, double real, double bonus, String status) {
        List<JsonObject> list = transactions.computeIfAbsent(str(user, "user_id"), k -> new ArrayList<>());
        list.add(obj("transaction_id", str(user, "user_id") + "-" + (list.size() + 1), "trans_desc", desc,
                "source", sourceCode, "type", real + bonus < 0 ? "1" : "0", "status", status,
                "real_amount", money(Math.abs(real)), "bonus_amount", money(Math.abs(bonus)),
                "winning_amount", "8".equals(sourceCode) ? money(Math.abs(real)) : "0", "date_added", now()));
    }

    private void mail(String to, String subject, String text) {
        mails.add(obj("to", to, "subject", subject, "text", text));
    }

    // ------------------------------------------------------------------ envelope and helpers

    private MockResponse ok(Object data, String message) {
        JsonElement d = data == null ? JsonNull.INSTANCE : (JsonElement) data;
        return okRaw(d, message);
    }

    private MockResponse okRaw(JsonElement data, String message) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", ENVELOPE_JSON)
                .setBody(envelope(200, message, data).toString());
    }

    private MockResponse refuse(int code, String message) {
        JsonObject e = envelope(code, message, null);
        e.remove("data");
        e.add("error", obj("message", message));
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", ENVELOPE_JSON).setBody(e.toString());
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("response_code", code);
        o.addProperty("message", message == null ? "" : message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject parseBody(String text) {
        if (text == null || text.trim().isEmpty() || text.trim().equals("null")) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Builds an object from alternating keys and values (String, Number, Boolean or JsonElement). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }

    private static JsonArray singleton(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        return num(str(o, key), 0);
    }

    private static double num(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String money(double value) {
        double r = Math.round(value * 100) / 100.0;
        if (r == Math.rint(r)) {
            return String.valueOf((long) r);
        }
        return String.valueOf(r);
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private String firstGameDate(JsonObject coll) {
        String first = "";
        for (JsonElement u : coll.getAsJsonArray("season_game_uids")) {
            String d = str(games.get(u.getAsString()), "season_scheduled_date");
            if (first.isEmpty() || d.compareTo(first) < 0) {
                first = d;
            }
        }
        return first;
    }

    private static String joinIds(JsonArray ids) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getAsString());
        }
        return sb.toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02x", x));
        }
        return sb.toString();
    }

    private String randomCode(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
