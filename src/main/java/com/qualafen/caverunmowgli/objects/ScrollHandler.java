/*
 * Builds and scrolls a looping course of four runs of platform tiles (7, 5, 6 and 8 tiles) laid
 * end to end in the order platform_2, platform_0, platform_1, platform_3, with one coin per tile,
 * five obstacles per run, seven enemies and four background layers. The constructor places
 * everything once from a random pattern value r in 1..4. update moves every object each frame,
 * leapfrogs the layers and, when not paused, moves at most one scrolled-off tile of the run picked
 * by pr behind the tile before it in the loop. Collision methods OR per-object checks together;
 * stop and onRestart forward to the objects.
 */
package com.qualafen.caverunmowgli.objects;

import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.utils.Constants;

import java.util.Random;

public class ScrollHandler {


    /**
     * Selector last passed to update: 0 recycles platform_2, 1 platform_0, 2 platform_1 and any
     * other value platform_3.
     */
    public int pr;
    private GameWorld myWorld;
    /**
     * Seven enemies shared across runs: indexes 0 and 1 start at the tails of platform_2 tiles 6
     * and 5, index 2 on platform_0, 3 and 4 on platform_1, and 5 and 6 on platform_3.
     */
    private Enemies[] enemy = new Enemies[7];
    /**
     * Each tile array is paired index for index with a coin array of the same length (5 for
     * platform_0, 6 for platform_1, 7 for platform_2, 8 for platform_3), and coin i is built at
     * tile i's position.
     */
    private Platform[] platform_0 = new Platform[5];
    private Coins[] coins_P0 = new Coins[5];
    private Platform[] platform_1 = new Platform[6];
    private Coins[] coins_P1 = new Coins[6];
    private Platform[] platform_2 = new Platform[7];
    private Coins[] coins_P2 = new Coins[7];
    private Platform[] platform_3 = new Platform[8];
    private Coins[] coins_P3 = new Coins[8];
    /**
     * Five obstacles per run, built 20 wide with heights 15, 10, 7, 5 and 20 at indexes 0 to 4;
     * obstacleCollides groups them by index.
     */
    private Obstacles[] obs_P0 = new Obstacles[5];
    private Obstacles[] obs_P1 = new Obstacles[5];
    private Obstacles[] obs_P2 = new Obstacles[5];
    private Obstacles[] obs_P3 = new Obstacles[5];
    /**
     * Start position of platform_2[0]; y is overwritten with the new run height whenever a run's
     * first tile is recycled, and onRestart reads both.
     */
    public float x, y;
    /**
     * The constructor's y1 is a separate local, so no code in this class writes this field.
     */
    public float y1;
    /**
     * Gap between the last tile of one run and the first of the next, drawn from 20..30; it holds
     * only the most recent draw, and onRestart reuses that one value for every run.
     */
    public float tile_GAP;
    /**
     * Pattern value that picks which tiles get lifted coins, obstacles and enemies; update
     * overwrites it with its argument and each recycle method overwrites it again with a fresh
     * draw in 1..4.
     */
    public int r;

    /**
     * Put back to SCROLL_SPEED_MIN at the start of each update; onRestart passes it to tiles and
     * obstacles.
     */
    float SCROLL_SPEED = Constants.SCROLL_SPEED_MIN;

    /**
     * l0 and l2 are built with this speed, 20 above the tile speed; l1 and l3 get LAYER_SPEED2, 10
     * above it.
     */
    float LAYER_SPEED1 = Constants.SCROLL_SPEED_MIN + 20f;
    float LAYER_SPEED2 = Constants.SCROLL_SPEED_MIN + 10f;


    /**
     * l0 and l2 form one pair that alternate end to end, l1 and l3 the other; update re-places
     * whichever member has scrolled off behind its partner.
     */
    private Background l0, l2;
    private Background2 l1, l3;

    /**
     * Builds the runs in loop order so each can start from the tail of the one before: platform_2
     * at (x, y), then platform_0, platform_1 and platform_3, each after a random 20..30 gap and at
     * a random height. Coins, obstacles and enemies are then placed from one pattern value r, and
     * the background layers are built last.
     */
    public ScrollHandler(GameWorld gameWorld, float x, float y) {

        myWorld = gameWorld;

        this.x = x;
        this.y = y;

        // Every tile is 25 by 73; the obstacle offsets of 73 and 74 used below match this height,
        // putting those obstacles at, or 1 past, the tile's y + 73 edge.
        int pWidth = 25;
        int pHeight = 73;
        // This single draw decides the whole initial layout; randInt is inclusive, so all four
        // values 1..4 can occur.
        r = randInt(1, 4);

        /// platform_2 is the platform which will always be there

        platform_2[0] = new Platform(x, y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        // Each tile starts at the previous tile's tail x, so a run has no gaps inside it; only the
        // joins between runs get tile_GAP.
        platform_2[1] = new Platform(platform_2[0].getTailX(), y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_2[2] = new Platform(platform_2[1].getTailX(), y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_2[3] = new Platform(platform_2[2].getTailX(), y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_2[4] = new Platform(platform_2[3].getTailX(), y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_2[5] = new Platform(platform_2[4].getTailX(), y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_2[6] = new Platform(platform_2[5].getTailX(), y, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);

        /// coins are seperate for each platform
        coins_P2[0] = new Coins(platform_2[0].getX(), platform_2[0].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);

        // Every coin first sits at its tile's own (x, y); the r checks below lift only some of
        // them by 80..100, and the rest stay at the tile origin.
        coins_P2[1] = new Coins(platform_2[1].getX(), platform_2[1].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P2[2] = new Coins(platform_2[2].getX(), platform_2[2].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P2[3] = new Coins(platform_2[3].getX(), platform_2[3].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P2[4] = new Coins(platform_2[4].getX(), platform_2[4].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P2[5] = new Coins(platform_2[5].getX(), platform_2[5].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P2[6] = new Coins(platform_2[6].getX(), platform_2[6].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);


        ///enemy also seperate for platform
        ///enemy[0] stay with platform 6
        enemy[0] = new Enemies(platform_2[6].getTailX(), platform_2[6].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);
        ///enemy[1] stay with platform 5
        enemy[1] = new Enemies(platform_2[5].getTailX(), platform_2[5].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);
        ///obs[0] is on top of platform 1
        obs_P2[0] = new Obstacles(platform_2[1].getTailX(), platform_2[1].getY(), 20, 15, Constants.SCROLL_SPEED_MIN);
        // Obstacles and enemies start at tile tails here; only the ones moved by the r checks
        // below are placed on a tile surface.
        obs_P2[1] = new Obstacles(platform_2[2].getTailX(), platform_2[2].getY(), 20, 10, Constants.SCROLL_SPEED_MIN);
        obs_P2[2] = new Obstacles(platform_2[3].getTailX(), platform_2[3].getY(), 20, 7, Constants.SCROLL_SPEED_MIN);
        obs_P2[3] = new Obstacles(platform_2[4].getTailX(), platform_2[4].getY(), 20, 5, Constants.SCROLL_SPEED_MIN);
        obs_P2[4] = new Obstacles(platform_2[5].getTailX(), platform_2[5].getY(), 20, 20, Constants.SCROLL_SPEED_MIN);

        // For r = 1, 3 or 4 coins 2, 3 and 5 of platform_2 are lifted and coin 4 only for r = 2 or
        // 3; coins 0 and 1 are not lifted at construction.
        if (r == 4 || r == 3 || r == 1)
            coins_P2[2].reset(platform_2[2].getX(), platform_2[2].getY() + randInt(80, 100));

        if (r == 4 || r == 3 || r == 1)
            coins_P2[3].reset(platform_2[3].getX(), platform_2[3].getY() + randInt(80, 100));

        if (r == 3 || r == 2)
            coins_P2[4].reset(platform_2[4].getX(), platform_2[4].getY() + randInt(80, 100));

        if (r == 4 || r == 3 || r == 1)
            coins_P2[5].reset(platform_2[5].getX(), platform_2[5].getY() + randInt(80, 100));
        // Coin 6 is lifted for r = 2 or 4, and for r = 1 only when selected_level is strictly
        // between 20 and 30; for r = 3 it stays at the tile origin.
        if (r == 4 || r == 2 || (r == 1 && Constants.selected_level > 20 && Constants.selected_level < 30))
            coins_P2[6].reset(platform_2[6].getX(), platform_2[6].getY() + randInt(80, 100));

        ////////////////////////////////// PLATFORM 0 ////////////////////////////////////
        float x1 = platform_2[6].getTailX();
        // Gap before platform_0; e.g. a platform_2 tail at 175 and a draw of 24 put platform_0[0]
        // at x = 199.
        tile_GAP = randInt(20, 30);
        // A local that shadows the field y1; its range -73..-30 is slightly wider than the
        // -70..-30 used for later runs and for recycling.
        float y1 = randInt(-73, -30);

        // All five tiles share height y1, so the run is level; with y1 = -50 the y + 73 edge sits
        // at 23.
        platform_0[0] = new Platform(x1 + tile_GAP, y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_0[1] = new Platform(platform_0[0].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_0[2] = new Platform(platform_0[1].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_0[3] = new Platform(platform_0[2].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_0[4] = new Platform(platform_0[3].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);

        coins_P0[0] = new Coins(platform_0[0].getX(), platform_0[0].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P0[1] = new Coins(platform_0[1].getX(), platform_0[1].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P0[2] = new Coins(platform_0[2].getX(), platform_0[2].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P0[3] = new Coins(platform_0[3].getX(), platform_0[3].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P0[4] = new Coins(platform_0[4].getX(), platform_0[4].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);

        // platform_0 owns a single enemy, starting at the tail of tile 3.
        enemy[2] = new Enemies(platform_0[3].getTailX(), platform_0[3].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);

        obs_P0[0] = new Obstacles(platform_0[0].getTailX(), platform_0[0].getY(), 20, 15, Constants.SCROLL_SPEED_MIN);
        obs_P0[1] = new Obstacles(platform_0[1].getTailX(), platform_0[1].getY(), 20, 10, Constants.SCROLL_SPEED_MIN);
        obs_P0[2] = new Obstacles(platform_0[2].getTailX(), platform_0[2].getY(), 20, 7, Constants.SCROLL_SPEED_MIN);
        obs_P0[3] = new Obstacles(platform_0[3].getTailX(), platform_0[3].getY(), 20, 5, Constants.SCROLL_SPEED_MIN);
        obs_P0[4] = new Obstacles(platform_0[4].getTailX(), platform_0[4].getY(), 20, 20, Constants.SCROLL_SPEED_MIN);

        if (r == 4 || r == 3 || r == 1)
            coins_P0[0].reset(platform_0[0].getX(), platform_0[0].getY() + randInt(80, 100));

        // Inside the coin branch r = 3 moves obstacle 0 and r = 2 obstacle 1 onto tile 1 at y1 +
        // 74; for r = 1 the coin lifts with no obstacle.
        if (r == 2 || r == 3 || r == 1) {
            coins_P0[1].reset(platform_0[1].getX(), platform_0[1].getY() + randInt(80, 100));
            if (r == 3)
                obs_P0[0].reset(platform_0[1].getX(), y1 + 74f);

            else if (r == 2)
                obs_P0[1].reset(platform_0[1].getX(), y1 + 74f);
        }
        // Tile 2 gets obstacle 2 at y1 + 74 for r = 4 or obstacle 3 at y1 + 73 for r = 1; r = 2
        // lifts the coin only.
        if (r == 4 || r == 2 || r == 1) {
            coins_P0[2].reset(platform_0[2].getX(), platform_0[2].getY() + randInt(80, 100));
            if (r == 4)
                obs_P0[2].reset(platform_0[2].getX(), y1 + 74f);
            else if (r == 1)
                obs_P0[3].reset(platform_0[2].getX(), y1 + 73f);
        }
        // The condition covers every value randInt(1, 4) returns, so coin 3 of platform_0 is
        // lifted in every initial layout.
        if (r == 4 || r == 3 || r == 1 || r == 2)
            coins_P0[3].reset(platform_0[3].getX(), platform_0[3].getY() + randInt(80, 100));

        if (r == 4 || r == 3 || r == 2) {
            coins_P0[4].reset(platform_0[4].getX(), platform_0[4].getY() + randInt(80, 100));
            // Obstacle 4 (height 20) is moved onto tile 4 only for r = 3 and a selected_level
            // strictly between 10 and 20; its offset of 60 is 13 below the tile height.
            if (r == 3 && Constants.selected_level > 10 && Constants.selected_level < 20)
                obs_P0[4].reset(platform_0[4].getX(), y1 + 60f);

        }


        ////////////////////////////////// PLATFORM 0 END ////////////////////////////////////


        ////////////////////////////////// PLATFORM 1 START ////////////////////////////////////
        x1 = platform_0[4].getTailX();
        // A fresh gap and height for platform_1, drawn independently of platform_0's, so the two
        // runs can differ in height by as much as 43.
        tile_GAP = randInt(20, 30);

        y1 = randInt(-70, -30);
        platform_1[0] = new Platform(x1 + tile_GAP, y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_1[1] = new Platform(platform_1[0].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_1[2] = new Platform(platform_1[1].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_1[3] = new Platform(platform_1[2].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_1[4] = new Platform(platform_1[3].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_1[5] = new Platform(platform_1[4].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);


        coins_P1[0] = new Coins(platform_1[0].getX(), platform_1[0].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P1[1] = new Coins(platform_1[1].getX(), platform_1[1].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P1[2] = new Coins(platform_1[2].getX(), platform_1[2].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P1[3] = new Coins(platform_1[3].getX(), platform_1[3].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P1[4] = new Coins(platform_1[4].getX(), platform_1[4].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P1[5] = new Coins(platform_1[5].getX(), platform_1[5].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);

        enemy[3] = new Enemies(platform_1[4].getTailX(), platform_1[4].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);
        enemy[4] = new Enemies(platform_1[5].getTailX(), platform_1[5].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);

        obs_P1[0] = new Obstacles(platform_1[0].getTailX(), platform_1[0].getY(), 20, 15, Constants.SCROLL_SPEED_MIN);
        obs_P1[1] = new Obstacles(platform_1[1].getTailX(), platform_1[1].getY(), 20, 10, Constants.SCROLL_SPEED_MIN);
        obs_P1[2] = new Obstacles(platform_1[2].getTailX(), platform_1[2].getY(), 20, 7, Constants.SCROLL_SPEED_MIN);
        obs_P1[3] = new Obstacles(platform_1[3].getTailX(), platform_1[3].getY(), 20, 5, Constants.SCROLL_SPEED_MIN);
        obs_P1[4] = new Obstacles(platform_1[4].getTailX(), platform_1[4].getY(), 20, 20, Constants.SCROLL_SPEED_MIN);

        if (r == 1 || r == 3)
            coins_P1[0].reset(platform_1[0].getX(), platform_1[0].getY() + randInt(80, 100));

        // Three-way placement on tile 1: r = 2 moves obstacle 2 to y1 + 74, r = 3 obstacle 3 to y1
        // + 73, and the remaining case, r = 4, obstacle 4 to y1 + 60.
        if (r == 4 || r == 3 || r == 2) {
            coins_P1[1].reset(platform_1[1].getX(), platform_1[1].getY() + randInt(80, 100));
            if (r == 2)
                obs_P1[2].reset(platform_1[1].getX(), y1 + 74f);
            else if (r == 3)
                obs_P1[3].reset(platform_1[1].getX(), y1 + 73f);
            else obs_P1[4].reset(platform_1[1].getX(), y1 + 60f);

        }
        if (r == 4 || r == 2 || r == 1) {
            coins_P1[2].reset(platform_1[2].getX(), platform_1[2].getY() + randInt(80, 100));

        }
        if (r == 4 || r == 3 || r == 2)
            coins_P1[3].reset(platform_1[3].getX(), platform_1[3].getY() + randInt(80, 100));

        // r = 1 adds obstacle 0 on tile 4; r = 3 and 4 lift only the coin.
        if (r == 4 || r == 3 || r == 1) {
            coins_P1[4].reset(platform_1[4].getX(), platform_1[4].getY() + randInt(80, 100));
            if (r == 1)
                obs_P1[0].reset(platform_1[4].getX(), y1 + 74f);

        }
        // Tile 5's coin lifts for r = 1 or 2; obstacle 1 joins it only for r = 2 with
        // selected_level strictly between 10 and 20.
        if (r == 2 || r == 1) {
            coins_P1[5].reset(platform_1[5].getX(), platform_1[5].getY() + randInt(80, 100));
            if (r == 2 && Constants.selected_level > 10 && Constants.selected_level < 20)
                obs_P1[1].reset(platform_1[5].getX(), y1 + 74f);
        }

        ////////////////////////////////// PLATFORM 1 END ////////////////////////////////////


        ////////////////////////////////// PLATFORM 3 ////////////////////////////////////


        x1 = platform_1[5].getTailX();
        // platform_3 follows platform_1's last tile after another 20..30 gap; tile_GAP keeps this
        // last draw after construction.
        tile_GAP = randInt(20, 30);
        y1 = randInt(-70, -30);

        // With eight tiles platform_3 is the longest run, and its last tile's tail is where
        // platform_2[0] lands when recycled.
        platform_3[0] = new Platform(x1 + tile_GAP, y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[1] = new Platform(platform_3[0].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[2] = new Platform(platform_3[1].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[3] = new Platform(platform_3[2].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[4] = new Platform(platform_3[3].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[5] = new Platform(platform_3[4].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[6] = new Platform(platform_3[5].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);
        platform_3[7] = new Platform(platform_3[6].getTailX(), y1, pWidth, pHeight, Constants.SCROLL_SPEED_MIN);

        coins_P3[0] = new Coins(platform_3[0].getX(), platform_3[0].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[1] = new Coins(platform_3[1].getX(), platform_3[1].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[2] = new Coins(platform_3[2].getX(), platform_3[2].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[3] = new Coins(platform_3[3].getX(), platform_3[3].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[4] = new Coins(platform_3[4].getX(), platform_3[4].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[5] = new Coins(platform_3[5].getX(), platform_3[5].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[6] = new Coins(platform_3[6].getX(), platform_3[6].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);
        coins_P3[7] = new Coins(platform_3[7].getX(), platform_3[7].getY(), 6, 6, Constants.SCROLL_SPEED_MIN);

        // Two enemies for platform_3, at the tails of tiles 5 and 7.
        enemy[5] = new Enemies(platform_3[5].getTailX(), platform_3[5].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);
        enemy[6] = new Enemies(platform_3[7].getTailX(), platform_3[7].getY(), 7, 7, Constants.SCROLL_SPEED_MIN - 3);

        obs_P3[0] = new Obstacles(platform_3[0].getTailX(), platform_3[0].getY(), 20, 15, Constants.SCROLL_SPEED_MIN);
        obs_P3[1] = new Obstacles(platform_3[1].getTailX(), platform_3[1].getY(), 20, 10, Constants.SCROLL_SPEED_MIN);
        obs_P3[2] = new Obstacles(platform_3[2].getTailX(), platform_3[2].getY(), 20, 7, Constants.SCROLL_SPEED_MIN);
        obs_P3[3] = new Obstacles(platform_3[3].getTailX(), platform_3[3].getY(), 20, 5, Constants.SCROLL_SPEED_MIN);
        obs_P3[4] = new Obstacles(platform_3[4].getTailX(), platform_3[4].getY(), 20, 20, Constants.SCROLL_SPEED_MIN);



        // Each pattern lifts exactly four of the eight platform_3 coins: r = 4 lifts 1, 3, 5, 7; r
        // = 3 lifts 0, 1, 3, 5; r = 2 lifts 0, 2, 4, 6; r = 1 lifts 1, 2, 4, 6.
        if (r == 2 || r == 3)
            coins_P3[0].reset(platform_3[0].getX(), platform_3[0].getY() + randInt(80, 100));

        if (r == 4 || r == 3 || r == 1) {
            coins_P3[1].reset(platform_3[1].getX(), platform_3[1].getY() + randInt(80, 100));
            if (r == 4)
                obs_P3[2].reset(platform_3[1].getX(), y1 + 74f);
            else if (r == 1)
                obs_P3[3].reset(platform_3[1].getX(), y1 + 73f);
        }
        if (r == 2 || r == 1)
            coins_P3[2].reset(platform_3[2].getX(), platform_3[2].getY() + randInt(80, 100));

        if (r == 4 || r == 3) {
            coins_P3[3].reset(platform_3[3].getX(), platform_3[3].getY() + randInt(80, 100));
            if (r == 3)
                obs_P3[4].reset(platform_3[3].getX(), y1 + 60f);

        }
        if (r == 2 || r == 1)
            coins_P3[4].reset(platform_3[4].getX(), platform_3[4].getY() + randInt(80, 100));

        if (r == 4 || r == 3)
            coins_P3[5].reset(platform_3[5].getX(), platform_3[5].getY() + randInt(80, 100));

        // When tile 6's coin lifts it always gets an obstacle: obstacle 0 for r = 2, otherwise
        // (here r = 1) obstacle 1.
        if (r == 2 || r == 1) {
            coins_P3[6].reset(platform_3[6].getX(), platform_3[6].getY() + randInt(80, 100));
            if (r == 2)
                obs_P3[0].reset(platform_3[6].getX(), y1 + 74f);
            else obs_P3[1].reset(platform_3[6].getX(), y1 + 74f);

        }
        if (r == 4) {
            coins_P3[7].reset(platform_3[7].getX(), platform_3[7].getY() + randInt(80, 100));

        }

        ////////////////////////////////// PLATFORM 3 END ////////////////////////////////////

        l0 = new Background(0, 0, 135, 81, LAYER_SPEED1);
        // Layers are 135 by 81; l0 and l1 start at x = 0 and their partners start at their tails,
        // so each pair spans two layer widths.
        l1 = new Background2(0, 0, 135, 81, LAYER_SPEED2);
        l2 = new Background(l0.getTailX(), 0, 135, 81, LAYER_SPEED1);
        l3 = new Background2(l1.getTailX(), 0, 135, 81, LAYER_SPEED2);

    }

    /**
     * Per-frame step: stores r and pr, advances every layer, tile, coin, obstacle and enemy by
     * delta, then, if not paused, re-places at most one background layer and at most one tile of
     * the run chosen by pr.
     */
    public void update(float delta, int r, int pr) {
        // The fields take the caller's values every frame, paused or not.
        this.r = r;
        this.pr = pr;
        // Put back to the minimum each frame; onRestart passes this value to tiles and obstacles.
        SCROLL_SPEED = Constants.SCROLL_SPEED_MIN;
        l0.update(delta);
        l1.update(delta);
        l2.update(delta);
        l3.update(delta);
        // Movement runs even while GameScreen.paused is set; only the re-placing further down is
        // skipped when paused.
        for (Platform platform1 : platform_0) {
            platform1.update(delta);
        }
        for (Platform platform1 : platform_1) {
            platform1.update(delta);
        }
        for (Platform platform1 : platform_2) {
            platform1.update(delta);
        }
        for (Platform platform1 : platform_3) {
            platform1.update(delta);
        }
        for (Coins coins1 : coins_P0) {
            coins1.update(delta);
        }
        for (Coins coins1 : coins_P1) {
            coins1.update(delta);
        }
        for (Coins coins1 : coins_P2) {
            coins1.update(delta);
        }
        for (Coins coins1 : coins_P3) {
            coins1.update(delta);
        }
        for (Obstacles obs : obs_P0) {
            obs.update(delta);
        }
        for (Obstacles obs : obs_P1) {
            obs.update(delta);
        }
        for (Obstacles obs : obs_P2) {
            obs.update(delta);
        }
        for (Obstacles obs : obs_P3) {
            obs.update(delta);
        }
        for (Enemies enemies : enemy) {
            enemies.update(delta);
        }
        // Re-placing reads positions after every object has moved this frame, so the tails used as
        // new start points are current.
        if (!GameScreen.paused) {
            // The else-if chain resets at most one layer per frame; each rejoins at its partner's
            // tail, l0 behind l2 and l2 behind l0, l1 behind l3 and l3 behind l1.
            if (l0.isScrolledLeft()) {
                // Each layer reset logs the new x to standard output.
                System.out.println("reset layer0 " + l2.getTailX());
                l0.reset(l2.getTailX());

            } else if (l1.isScrolledLeft()) {
                System.out.println("reset layer1 " + l3.getTailX());
                l1.reset(l3.getTailX());

            } else if (l2.isScrolledLeft()) {
                System.out.println("reset layer2  " + l0.getTailX());
                l2.reset(l0.getTailX());

            } else if (l3.isScrolledLeft()) {
                System.out.println("reset layer3  " + l1.getTailX());
                l3.reset(l1.getTailX());
            }
            // Only the run picked by pr is checked this frame; a scrolled-off tile in another run
            // waits for a frame whose pr selects its run.
            if (pr == 0)
                updatePlatform_2(r);
            else if (pr == 1)
                updatePlatform_0(r);
            else if (pr == 2)
                updatePlatform_1(r);
            else updatePlatform_3(r);

        }

    }

    /**
     * Forwards stop to the four layers and to every obstacle, tile, coin and enemy; no field of
     * this class changes.
     */
    public void stop() {
        l0.stop();
        l1.stop();
        l2.stop();
        l3.stop();
        for (Obstacles obs : obs_P0) {
            obs.stop();
        }
        for (Obstacles obs : obs_P1) {
            obs.stop();
        }
        for (Obstacles obs : obs_P2) {
            obs.stop();
        }
        for (Obstacles obs : obs_P3) {
            obs.stop();
        }
        for (Platform platform1 : platform_0) {
            platform1.stop();
        }
        for (Platform platform1 : platform_1) {
            platform1.stop();
        }
        for (Platform platform1 : platform_2) {
            platform1.stop();
        }
        for (Platform platform1 : platform_3) {
            platform1.stop();
        }
        for (Coins coins1 : coins_P0) {
            coins1.stop();
        }
        for (Coins coins1 : coins_P1) {
            coins1.stop();
        }
        for (Coins coins1 : coins_P2) {
            coins1.stop();
        }
        for (Coins coins1 : coins_P3) {
            coins1.stop();
        }
        for (Enemies enemies : enemy) {
            enemies.stop();
        }
    }

    /**
     * True when any of the 26 tiles reports a collision with caveBoy; || stops at the first hit,
     * so later tiles are not asked in that call. scroller is passed through unchanged.
     */
    public boolean collides(Boy caveBoy, ScrollHandler scroller) {
        return ((platform_2[0].collides(caveBoy, scroller)) || platform_2[1].collides(caveBoy, scroller) || platform_2[2].collides(caveBoy, scroller) || platform_2[3].collides(caveBoy, scroller) || platform_2[4].collides(caveBoy, scroller) || platform_2[5].collides(caveBoy, scroller) || platform_2[6].collides(caveBoy, scroller) ||
                platform_0[0].collides(caveBoy, scroller) || platform_0[1].collides(caveBoy, scroller) || platform_0[2].collides(caveBoy, scroller) || platform_0[3].collides(caveBoy, scroller) || platform_0[4].collides(caveBoy, scroller) ||
                platform_1[0].collides(caveBoy, scroller) || platform_1[1].collides(caveBoy, scroller) || platform_1[2].collides(caveBoy, scroller) || platform_1[3].collides(caveBoy, scroller) || platform_1[4].collides(caveBoy, scroller) || platform_1[5].collides(caveBoy, scroller) ||
                platform_3[0].collides(caveBoy, scroller) || platform_3[1].collides(caveBoy, scroller) || platform_3[2].collides(caveBoy, scroller) || platform_3[3].collides(caveBoy, scroller) || platform_3[4].collides(caveBoy, scroller) || platform_3[5].collides(caveBoy, scroller) || platform_3[6].collides(caveBoy, scroller) || platform_3[7].collides(caveBoy, scroller));
    }

    /**
     * Checks all 20 obstacles, passing 0 for indexes 0 and 1, 1 for index 2 and 2 for indexes 3
     * and 4 of each run, so the argument follows the index, not the run. Evaluation stops at the
     * first hit.
     */
    public boolean obstacleCollides(Boy caveBoy) {
        return ((obs_P0[0].obstacleCollide(caveBoy, 0)) || obs_P0[1].obstacleCollide(caveBoy, 0)
                || obs_P1[0].obstacleCollide(caveBoy, 0) || obs_P1[1].obstacleCollide(caveBoy, 0)
                || obs_P2[0].obstacleCollide(caveBoy, 0) || obs_P2[1].obstacleCollide(caveBoy, 0)
                || obs_P3[0].obstacleCollide(caveBoy, 0) || obs_P3[1].obstacleCollide(caveBoy, 0)
                || obs_P0[2].obstacleCollide(caveBoy, 1) || obs_P1[2].obstacleCollide(caveBoy, 1)
                || obs_P2[2].obstacleCollide(caveBoy, 1) || obs_P3[2].obstacleCollide(caveBoy, 1)
                ||
                obs_P0[3].obstacleCollide(caveBoy, 2) || obs_P0[4].obstacleCollide(caveBoy, 2)
                        || obs_P1[3].obstacleCollide(caveBoy, 2) || obs_P1[4].obstacleCollide(caveBoy, 2)
                        || obs_P2[3].obstacleCollide(caveBoy, 2) || obs_P2[4].obstacleCollide(caveBoy, 2)
                        || obs_P3[3].obstacleCollide(caveBoy, 2) || obs_P3[4].obstacleCollide(caveBoy, 2)

        );
    }

    /**
     * True if any of the 26 coins (5 + 6 + 7 + 8) reports a collision; evaluation stops at the
     * first hit, so later coins are not asked in that call.
     */
    public boolean coinCollides(Boy caveBoy) {
        return ((coins_P0[0].coincollide(caveBoy)) || coins_P0[1].coincollide(caveBoy) || coins_P0[2].coincollide(caveBoy) || coins_P0[3].coincollide(caveBoy) || coins_P0[4].coincollide(caveBoy)
                || coins_P1[0].coincollide(caveBoy) || coins_P1[1].coincollide(caveBoy) || coins_P1[2].coincollide(caveBoy) || coins_P1[3].coincollide(caveBoy) || coins_P1[4].coincollide(caveBoy) || coins_P1[5].coincollide(caveBoy)
                || coins_P2[0].coincollide(caveBoy) || coins_P2[1].coincollide(caveBoy) || coins_P2[2].coincollide(caveBoy) || coins_P2[3].coincollide(caveBoy) || coins_P2[4].coincollide(caveBoy) || coins_P2[5].coincollide(caveBoy) || coins_P2[6].coincollide(caveBoy)
                || coins_P3[0].coincollide(caveBoy) || coins_P3[1].coincollide(caveBoy) || coins_P3[2].coincollide(caveBoy) || coins_P3[3].coincollide(caveBoy) || coins_P3[4].coincollide(caveBoy) || coins_P3[5].coincollide(caveBoy) || coins_P3[6].coincollide(caveBoy) || coins_P3[7].coincollide(caveBoy));
    }

    /**
     * True if any of the seven enemies reports a collision, stopping at the first; scroller is
     * passed through to each.
     */
    public boolean enemyCollides(Boy caveBoy, ScrollHandler scroller) {
        return ((enemy[0].enemyCollide(caveBoy, scroller)) || enemy[1].enemyCollide(caveBoy, scroller)
                || enemy[2].enemyCollide(caveBoy, scroller) || enemy[3].enemyCollide(caveBoy, scroller) ||
                enemy[4].enemyCollide(caveBoy, scroller) || enemy[5].enemyCollide(caveBoy, scroller) || enemy[6].enemyCollide(caveBoy, scroller));
    }

    /**
     * Moves each run to start after its own current last tile plus tile_GAP and re-chains the
     * rest, puts the layers back where the constructor built them, and restarts enemies and
     * obstacles from the field x and y. Coins are not touched here.
     */
    public void onRestart() {
        System.out.println("inside onRestart of ScrollHandler");
        // Tile 0's new x is read from tile 6 before tile 6 moves, so the run shifts right by its
        // own length plus tile_GAP; e.g. a run from 0 whose last tail is 175, with a gap of 25,
        // restarts at 200.
        platform_2[0].onRestart(platform_2[6].getTailX() + tile_GAP, SCROLL_SPEED);
        platform_2[1].onRestart(platform_2[0].getTailX(), SCROLL_SPEED);
        platform_2[2].onRestart(platform_2[1].getTailX(), SCROLL_SPEED);
        platform_2[3].onRestart(platform_2[2].getTailX(), SCROLL_SPEED);
        platform_2[4].onRestart(platform_2[3].getTailX(), SCROLL_SPEED);
        platform_2[5].onRestart(platform_2[4].getTailX(), SCROLL_SPEED);
        platform_2[6].onRestart(platform_2[5].getTailX(), SCROLL_SPEED);


        platform_0[0].onRestart(platform_0[4].getTailX() + tile_GAP, SCROLL_SPEED);
        platform_0[1].onRestart(platform_0[0].getTailX(), SCROLL_SPEED);
        platform_0[2].onRestart(platform_0[1].getTailX(), SCROLL_SPEED);
        platform_0[3].onRestart(platform_0[2].getTailX(), SCROLL_SPEED);
        platform_0[4].onRestart(platform_0[3].getTailX(), SCROLL_SPEED);

        platform_1[0].onRestart(platform_1[5].getTailX() + tile_GAP, SCROLL_SPEED);
        platform_1[1].onRestart(platform_1[0].getTailX(), SCROLL_SPEED);
        platform_1[2].onRestart(platform_1[1].getTailX(), SCROLL_SPEED);
        platform_1[3].onRestart(platform_1[2].getTailX(), SCROLL_SPEED);
        platform_1[4].onRestart(platform_1[3].getTailX(), SCROLL_SPEED);
        platform_1[5].onRestart(platform_1[4].getTailX(), SCROLL_SPEED);

        platform_3[0].onRestart(platform_3[7].getTailX() + tile_GAP, SCROLL_SPEED);
        platform_3[1].onRestart(platform_3[0].getTailX(), SCROLL_SPEED);
        platform_3[2].onRestart(platform_3[1].getTailX(), SCROLL_SPEED);
        platform_3[3].onRestart(platform_3[2].getTailX(), SCROLL_SPEED);
        platform_3[4].onRestart(platform_3[3].getTailX(), SCROLL_SPEED);
        platform_3[5].onRestart(platform_3[4].getTailX(), SCROLL_SPEED);
        platform_3[6].onRestart(platform_3[5].getTailX(), SCROLL_SPEED);
        platform_3[7].onRestart(platform_3[6].getTailX(), SCROLL_SPEED);

        // Layers go back to x = 0 with partners chained at their tails, the same arrangement the
        // constructor builds; the second argument is 0 for each.
        l0.onRestart(0, 0);
        l1.onRestart(0, 0);
        l2.onRestart(l0.getTailX(), 0);
        l3.onRestart(l1.getTailX(), 0);

        // Enemies restart at the field x, platform_2's start from the constructor; obstacles also
        // get the field y, which after any tile-0 recycle holds the last drawn run height, not the
        // constructor's y.
        for (Enemies enemies : enemy) {
            enemies.onRestart(x);
        }
        for (Obstacles obs : obs_P0) {
            obs.onRestart(x, y, SCROLL_SPEED);
        }
        for (Obstacles obs : obs_P1) {
            obs.onRestart(x, y, SCROLL_SPEED);
        }
        for (Obstacles obs : obs_P2) {
            obs.onRestart(x, y, SCROLL_SPEED);
        }
        for (Obstacles obs : obs_P3) {
            obs.onRestart(x, y, SCROLL_SPEED);
        }


    }

    /**
     * Recycles at most one platform_2 tile: the lowest index whose isScrolledLeft is true moves to
     * the tail of the tile before it, and tile 0 goes after platform_3's last tile. Coins,
     * obstacles and enemies follow the r argument.
     */
    public void updatePlatform_2(int r) {


        // A fresh draw is stored in the field, but the checks below read the parameter r passed by
        // update, which shadows it.
        this.r = randInt(1, 4);
        if (platform_2[0].isScrolledLeft()) {
            // Tile 0 draws a new gap and run height inside the call; the height is kept in y and
            // reused by tiles 1..6 as they recycle, so the run stays level until tile 0 comes
            // round again. E.g. platform_3[7] tail 900, gap 22, height -45 gives tile 0 at (922,
            // -45).
            platform_2[0].reset(platform_3[7].getTailX() + (tile_GAP = randInt(20, 30)), y = randInt(-70, -30));
            if (r == 4 || r == 2)

                coins_P2[0].reset(platform_2[0].getX(), platform_2[0].getY() + randInt(80, 100));

        } else if (platform_2[1].isScrolledLeft()) {
            // Later tiles take their predecessor's tail, and the else-if order handles lower
            // indexes first, so the run rebuilds left to right.
            platform_2[1].reset(platform_2[0].getTailX(), y);
            if (r == 2 || r == 3)
                coins_P2[1].reset(platform_2[1].getX(), platform_2[1].getY() + randInt(80, 100));
        } else if (platform_2[2].isScrolledLeft()) {

            platform_2[2].reset(platform_2[1].getTailX(), y);
            // For r = 3 obstacle 0 goes to y + 74 and for r = 1 obstacle 4 to y + 60; r = 4 lifts
            // only the coin.
            if (r == 4 || r == 3 || r == 1) {
                coins_P2[2].reset(platform_2[2].getX(), platform_2[2].getY() + randInt(80, 100));
                if (r == 3)
                    obs_P2[0].reset(platform_2[2].getX(), y + 74f);
                else if (r == 1)
                    obs_P2[4].reset(platform_2[2].getX(), y + 60f);
            }

        } else if (platform_2[3].isScrolledLeft()) {
            platform_2[3].reset(platform_2[2].getTailX(), y);
            // r = 2 is the only value that lifts coin 3, and it also moves obstacle 1 onto the
            // tile and enemy 0 to the tile's tail at y + 74.
            if (r == 2) {
                coins_P2[3].reset(platform_2[3].getX(), platform_2[3].getY() + randInt(80, 100));
                obs_P2[1].reset(platform_2[3].getX(), y + 74f);
                enemy[0].reset(platform_2[3].getTailX(), y + 74f);
            }

        } else if (platform_2[4].isScrolledLeft()) {
            platform_2[4].reset(platform_2[3].getTailX(), y);
            if (r == 4 || r == 3 || r == 1) {
                coins_P2[4].reset(platform_2[4].getX(), platform_2[4].getY() + randInt(80, 100));

            }

        } else if (platform_2[5].isScrolledLeft()) {
            platform_2[5].reset(platform_2[4].getTailX(), y);
            if (r == 2 || r == 1) {
                coins_P2[5].reset(platform_2[5].getX(), platform_2[5].getY() + randInt(80, 100));
                // Enemy 1 is placed only for r = 1, at the tail of tile 5.
                if (r == 1)
                    enemy[1].reset(platform_2[5].getTailX(), y + 74f);

            }

        } else if (platform_2[6].isScrolledLeft()) {
            platform_2[6].reset(platform_2[5].getTailX(), y);
            if (r == 4 || r == 3 || r == 1) {
                coins_P2[6].reset(platform_2[6].getX(), platform_2[6].getY() + randInt(80, 100));
                // Level-gated obstacles: obstacle 2 for r = 4 with selected_level strictly between
                // 10 and 20, obstacle 3 for r = 1 strictly between 20 and 30; otherwise the coin
                // lifts alone.
                if (r == 4 && Constants.selected_level > 10 && Constants.selected_level < 20)
                    obs_P2[2].reset(platform_2[6].getX(), y + 74f);
                else if (r == 1 && Constants.selected_level > 20 && Constants.selected_level < 30)
                    obs_P2[3].reset(platform_2[6].getX(), y + 73f);
            }
        }

    }

    /**
     * Same recycling scheme for platform_0, whose tile 0 follows platform_2's last tile.
     */
    public void updatePlatform_0(int r) {

        this.r = randInt(1, 4);
        if (platform_0[0].isScrolledLeft()) {
            // New gap and height for platform_0, stored in tile_GAP and y; e.g. a platform_2[6]
            // tail of 500 and a gap of 30 put tile 0 at x = 530.
            platform_0[0].reset(platform_2[6].getTailX() + (tile_GAP = randInt(20, 30)), y = randInt(-70, -30));
            if (r == 4 || r == 3 || r == 1) {
                coins_P0[0].reset(platform_0[0].getX(), platform_0[0].getY() + randInt(80, 100));
            }
        } else if (platform_0[1].isScrolledLeft()) {
            platform_0[1].reset(platform_0[0].getTailX(), y);
            if (r == 2 || r == 3 || r == 1) {
                coins_P0[1].reset(platform_0[1].getX(), platform_0[1].getY() + randInt(80, 100));

                if (r == 3)
                    obs_P0[0].reset(platform_0[1].getX(), y + 74f);
                else if (r == 2)
                    obs_P0[1].reset(platform_0[1].getX(), y + 74f);
            }

        } else if (platform_0[2].isScrolledLeft()) {

            platform_0[2].reset(platform_0[1].getTailX(), y);
            if (r == 4 || r == 2 || r == 1) {
                coins_P0[2].reset(platform_0[2].getX(), platform_0[2].getY() + randInt(80, 100));
                if (r == 4)
                    obs_P0[2].reset(platform_0[2].getX(), y + 74f);
                else if (r == 1)
                    obs_P0[4].reset(platform_0[2].getX(), y + 60f);
            }
        } else if (platform_0[3].isScrolledLeft()) {

            platform_0[3].reset(platform_0[2].getTailX(), y);
            // Covers all of 1..4, so with r in that range coin 3 is lifted on every recycle of
            // tile 3.
            if (r == 4 || r == 3 || r == 1 || r == 2) {

                coins_P0[3].reset(platform_0[3].getX(), platform_0[3].getY() + randInt(80, 100));
            }
        } else if (platform_0[4].isScrolledLeft()) {
            platform_0[4].reset(platform_0[3].getTailX(), y);
            if (r == 4 || r == 3 || r == 2) {
                coins_P0[4].reset(platform_0[4].getX(), platform_0[4].getY() + randInt(80, 100));
                // For r = 3 with selected_level strictly between 10 and 20, obstacle 3 goes on
                // tile 4; for r = 2 or 4, or r = 3 at other levels, enemy 2 is placed at the
                // tile's x instead.
                if (r == 3 && Constants.selected_level > 10 && Constants.selected_level < 20)
                    obs_P0[3].reset(platform_0[4].getX(), y + 73f);
                else
                    enemy[2].reset(platform_0[4].getX(), y + 74f);
            }
        }


    }

    /**
     * Recycles platform_1, whose tile 0 follows platform_0's last tile; tile 2's enemy and
     * obstacle checks sit outside its coin branch.
     */
    public void updatePlatform_1(int r) {


        this.r = randInt(1, 4);
        if (platform_1[0].isScrolledLeft()) {
            platform_1[0].reset(platform_0[4].getTailX() + (tile_GAP = randInt(20, 30)), y = randInt(-70, -30));
            if (r == 3 || r == 1) {
                coins_P1[0].reset(platform_1[0].getX(), platform_1[0].getY() + randInt(80, 100));
            }
        } else if (platform_1[1].isScrolledLeft()) {
            platform_1[1].reset(platform_1[0].getTailX(), y);
            if (r == 4 || r == 3 || r == 2) {
                coins_P1[1].reset(platform_1[1].getX(), platform_1[1].getY() + randInt(80, 100));
                if (r == 2)
                    obs_P1[2].reset(platform_1[1].getX(), y + 74f);
                else if (r == 3)
                    obs_P1[4].reset(platform_1[1].getX(), y + 60f);
            }
        } else if (platform_1[2].isScrolledLeft()) {
            platform_1[2].reset(platform_1[1].getTailX(), y);
            if (r == 4 || r == 2 || r == 1) {
                coins_P1[2].reset(platform_1[2].getX(), platform_1[2].getY() + randInt(80, 100));

            }
            // r = 2 places enemy 3 at tile 2's tail and r = 4 obstacle 3 at y + 73; both values
            // are also in the coin branch above, so the coin lifts too.
            if (r == 2)
                enemy[3].reset(platform_1[2].getTailX(), y + 74f);

            if (r == 4)
                obs_P1[3].reset(platform_1[2].getX(), y + 73f);

        } else if (platform_1[3].isScrolledLeft()) {

            platform_1[3].reset(platform_1[2].getTailX(), y);
            if (r == 4 || r == 3 || r == 2) {

                coins_P1[3].reset(platform_1[3].getX(), platform_1[3].getY() + randInt(80, 100));
            }
        } else if (platform_1[4].isScrolledLeft()) {
            platform_1[4].reset(platform_1[3].getTailX(), y);
            if (r == 4 || r == 3 || r == 1) {
                coins_P1[4].reset(platform_1[4].getX(), platform_1[4].getY() + randInt(80, 100));
                if (r == 1)
                    obs_P1[0].reset(platform_1[4].getX(), y + 74f);
            }
        } else if (platform_1[5].isScrolledLeft()) {
            platform_1[5].reset(platform_1[4].getTailX(), y);
            if (r == 2 || r == 1) {
                coins_P1[5].reset(platform_1[5].getX(), platform_1[5].getY() + randInt(80, 100));
                // Two independent checks: obstacle 1 needs r = 2 and selected_level strictly
                // between 20 and 30, while enemy 4 is placed at the tile's x for r = 1.
                if (r == 2 && Constants.selected_level > 20 && Constants.selected_level < 30)
                    obs_P1[1].reset(platform_1[5].getX(), y + 74f);
                if (r == 1)
                    enemy[4].reset(platform_1[5].getX(), y + 74f);
            }
        }

    }

    /**
     * Recycles platform_3; its tile 0 follows platform_1's last tile, and its own last tile is
     * where platform_2 resumes.
     */
    public void updatePlatform_3(int r) {
        this.r = randInt(1, 4);
        if (platform_3[0].isScrolledLeft()) {
            platform_3[0].reset(platform_1[5].getTailX() + (tile_GAP = randInt(20, 30)), y = randInt(-70, -30));
            if (r == 2 || r == 3)
                coins_P3[0].reset(platform_3[0].getX(), platform_3[0].getY() + randInt(80, 100));
        } else if (platform_3[1].isScrolledLeft()) {
            platform_3[1].reset(platform_3[0].getTailX(), y);
            if (r == 4 || r == 3 || r == 1) {
                coins_P3[1].reset(platform_3[1].getX(), platform_3[1].getY() + randInt(80, 100));
                if (r == 4)
                    obs_P3[2].reset(platform_3[1].getX(), y + 74f);
                else if (r == 1)
                    obs_P3[3].reset(platform_3[1].getX(), y + 73f);
            }
        } else if (platform_3[2].isScrolledLeft()) {

            platform_3[2].reset(platform_3[1].getTailX(), y);
            if (r == 2 || r == 1)
                coins_P3[2].reset(platform_3[2].getX(), platform_3[2].getY() + randInt(80, 100));
        } else if (platform_3[3].isScrolledLeft()) {

            platform_3[3].reset(platform_3[2].getTailX(), y);
            if (r == 4 || r == 3) {

                coins_P3[3].reset(platform_3[3].getX(), platform_3[3].getY() + randInt(80, 100));
                // Tile 3 pairs its lifted coin with obstacle 4 at y + 60 for r = 3, otherwise
                // (here r = 4) with enemy 5 at the tile's tail.
                if (r == 3)
                    obs_P3[4].reset(platform_3[3].getX(), y + 60f);
                else enemy[5].reset(platform_3[3].getTailX(), y + 74f);
            }
        } else if (platform_3[4].isScrolledLeft()) {
            platform_3[4].reset(platform_3[3].getTailX(), y);
            if (r == 2 || r == 1) {
                coins_P3[4].reset(platform_3[4].getX(), platform_3[4].getY() + randInt(80, 100));
            }
        } else if (platform_3[5].isScrolledLeft()) {
            platform_3[5].reset(platform_3[4].getTailX(), y);
            if (r == 4 || r == 3) {
                coins_P3[5].reset(platform_3[5].getX(), platform_3[5].getY() + randInt(80, 100));
            }
        } else if (platform_3[6].isScrolledLeft()) {
            platform_3[6].reset(platform_3[5].getTailX(), y);
            if (r == 2 || r == 1) {
                coins_P3[6].reset(platform_3[6].getX(), platform_3[6].getY() + randInt(80, 100));
                if (r == 2)
                    obs_P3[0].reset(platform_3[6].getX(), y + 74f);
                else obs_P3[1].reset(platform_3[6].getX(), y + 74f);
            }
        } else if (platform_3[7].isScrolledLeft()) {
            platform_3[7].reset(platform_3[6].getTailX(), y);
            // Only r = 4 lifts the last coin, and it also brings enemy 6 to the tile's tail.
            if (r == 4) {
                coins_P3[7].reset(platform_3[7].getX(), platform_3[7].getY() + randInt(80, 100));
                enemy[6].reset(platform_3[7].getTailX(), y + 74f);
            }
        }

    }

    /**
     * Getters return the field arrays themselves, so changes made through them act on this
     * handler's objects.
     */
    public Platform[] getPlatform_0() {
        return platform_0;
    }

    public Platform[] getPlatform_2() {
        return platform_2;
    }

    public Platform[] getPlatform_1() {
        return platform_1;
    }

    public Platform[] getPlatform_3() {
        return platform_3;
    }


    public Coins[] getCoins_P0() {
        return coins_P0;
    }

    public Coins[] getCoins_P1() {
        return coins_P1;
    }

    public Coins[] getCoins_P2() {
        return coins_P2;
    }

    public Coins[] getCoins_P3() {
        return coins_P3;
    }

    public Enemies[] getEnemies() {
        return enemy;
    }

    public Obstacles[] getObs_0() {
        return obs_P0;
    }

    public Obstacles[] getObs_1() {
        return obs_P1;
    }

    public Obstacles[] getObs_2() {
        return obs_P2;
    }

    public Obstacles[] getObs_3() {
        return obs_P3;
    }

    /**
     * The world passed to the constructor; this class only stores and returns it.
     */
    public GameWorld getGameWorld() {
        return myWorld;
    }

    /**
     * Layer getters: layer0 and layer2 were built with LAYER_SPEED1, layer1 and layer3 with
     * LAYER_SPEED2.
     */
    public Background getlayer0() {
        return l0;
    }

    public Background2 getlayer1() {
        return l1;
    }

    public Background getlayer2() {
        return l2;
    }

    public Background2 getlayer3() {
        return l3;
    }


    /**
     * Returns an int from min to max inclusive; e.g. randInt(20, 30) calls nextInt(11), giving
     * 0..10, then adds 20. randInt(5, 5) returns 5, and max below min makes nextInt throw
     * IllegalArgumentException because the bound is 0 or less.
     */
    public static int randInt(int min, int max) {

        // A new Random is created on every call rather than sharing one generator.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }


}
