package com.solbetia.newtonianorbiter;

public final class R
{
    private R() {}

    public static final class color
    {
        public static int black = 2131034145;
        public static int white = 2131035057;

        private color() {}
    }

    public static final class drawable
    {
        public static int background = 2131165306;
        public static int comet = 2131165315;
        public static int crystal = 2131165316;
        public static int flare = 2131165322;
        public static int ic_launcher_background = 2131165335;
        public static int ic_launcher_foreground = 2131165336;
        public static int mars = 2131165358;
        public static int meteor = 2131165369;
        public static int nebula = 2131165408;
        public static int planet_gravity = 2131165422;
        public static int satellite = 2131165423;
        public static int shield = 2131165424;
        public static int solar = 2131165425;
        public static int space_dust = 2131165426;
        public static int spaceship = 2131165427;
        public static int star = 2131165428;

        private drawable() {}
    }

    public static final class id
    {
        public static int action_gameFragment_to_leaderboardFragment = 2131230782;
        public static int action_leaderboardFragment_to_mainMenuFragment = 2131230784;
        public static int action_mainMenuFragment_to_gameFragment = 2131230785;
        public static int action_mainMenuFragment_to_leaderboardFragment = 2131230786;
        public static int factTextView = 2131230916;
        public static int fragmentContainerView2 = 2131230931;
        public static int frameLayout = 2131230933;
        public static int frameLayout2 = 2131230934;
        public static int frameLayout3 = 2131230935;
        public static int gameFragment = 2131230938;
        public static int gameSurfaceView = 2131230939;
        public static int itemDetail = 2131230971;
        public static int itemImage = 2131230972;
        public static int itemTitle = 2131230973;
        public static int leaderboardFragment = 2131230979;
        public static int leaderboardbutton = 2131230980;
        public static int main = 2131230992;
        public static int mainMenuFragment = 2131230993;
        public static int myCardLayout = 2131231052;
        public static int myRecyclerView = 2131231053;
        public static int nav_graph = 2131231055;
        public static int playAgainButton = 2131231113;
        public static int scoreTextView = 2131231137;
        public static int startGameButton = 2131231187;
        public static int titleTextView = 2131231234;

        private id() {}
    }

    public static final class layout
    {
        public static int activity_main = 2131427356;
        public static int fragment_game = 2131427373;
        public static int fragment_leaderboard = 2131427374;
        public static int fragment_main_menu = 2131427375;
        public static int leaderboard_item_view = 2131427378;

        private layout() {}
    }

    public static final class mipmap
    {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {}
    }

    public static final class navigation
    {
        public static int nav_graph = 2131623936;

        private navigation() {}
    }

    public static final class raw
    {
        public static int game_music = 2131755008;

        private raw() {}
    }

    public static final class string
    {
        public static int app_name = 2131820572;
        public static int hello_blank_fragment = 2131820596;

        private string() {}
    }

    public static final class style
    {
        public static int Base_Theme_NewtonianOrbiter = 2131886199;
        public static int Theme_NewtonianOrbiter = 2131886777;

        private style() {}
    }

    public static final class xml
    {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }
}
