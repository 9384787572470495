/*
 * Static helpers that pass the app's cartoon and cartoon-video storage calls to LocalDataBase, and
 * that seed a fixed video list on first use. Every method builds its own LocalDataBase from the
 * given Context, makes one call on it and keeps no reference, so the class holds no state between
 * calls. SplashActivity calls initCartoon on each resume. It checks the row count of the "5start"
 * category and, only when that count is zero, inserts the list through addCartoonVideo and then
 * sends an account registration in the background. The count methods at the end read the same
 * tables the add methods write.
 */
package com.torravan.babybigmouth.API;

import android.content.Context;

import com.torravan.babybigmouth.Classes.CartoonInfo;
import com.torravan.babybigmouth.Device.HardWare;
import com.torravan.babybigmouth.Device.LocalDataBase;
import com.torravan.babybigmouth.Device.ShareData;

/**
 * Has only static methods and no fields, and callers use it through the class name, as
 * SplashActivity does.
 */
public class DataBase {

    /**
     * Writes one row to the cartoon info table through a fresh LocalDataBase. Name and path are
     * passed on unchanged, and nothing is returned, so the caller gets no row id or success flag.
     */
    public static void addCartoon(Context context, String name, String path) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        localDataBase.insertRecordIntoCartoonInfoTable(name, path);
    }

    /**
     * Reads one cartoon by id and returns whatever LocalDataBase gives back, so the result for an
     * id with no row depends entirely on getCartoonFromCartoonInfoTable.
     */
    public static CartoonInfo getCartoon(Context context, int id) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCartoonFromCartoonInfoTable(id);
    }

    /**
     * Adds one video id under a category. initCartoon calls this once per list entry, so each
     * insert builds its own LocalDataBase rather than sharing one across the batch.
     */
    public static void addCartoonVideo(Context context, String category, String videoId) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        localDataBase.insertRecordIntoCartoonVideoInfoTable(category, videoId);
    }

    /**
     * Looks up a video by id within a category and returns it as a CartoonInfo, the same type
     * getCartoon returns for the other table. Both arguments go to LocalDataBase as given.
     */
    public static CartoonInfo getCartoonVideo(Context context, int id, String category) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCartoonFromCartoonVideoTable(id, category);
    }

    /**
     * Takes the category first and the Context second, the reverse of the other helpers, so call
     * sites must pass the arguments in this order.
     */
    public static void deleteRow(String category, Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        // If no "5start" rows remain after this, the next initCartoon call sees a zero count,
        // inserts the whole list again and sends registration again.
        localDataBase.deleteRow(category);
    }

    /**
     * Trace: on a first run the count is 0, so the 126 ids below are inserted in list order and
     * registration is sent. On later calls the count is non-zero, for example 126, so the whole
     * branch is skipped and nothing is written or sent.
     */
    public static void initCartoon(Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        // The guard reads only the "5start" category, so rows in other categories neither stop
        // seeding nor trigger it.
        int cnt = localDataBase.getCountOfRowInCartoonVideoInfoTable("5start");
        // Any non-zero count skips the whole block. Entries are never checked one by one, so the
        // list is not added again on top of existing rows.
        if (cnt == 0) {
            // One call per line, in this order, each into the "5start" category. Adding or
            // removing a line changes what an empty table receives, but it has no effect on an
            // install that already has rows in that category.
            addCartoonVideo(context, "5start", "Jy2uOM3_xKw");
            addCartoonVideo(context, "5start", "06P41FOZhx0");
            addCartoonVideo(context, "5start", "w5TMa9ORDa4");
            addCartoonVideo(context, "5start", "AfW6P6rh5es");
            addCartoonVideo(context, "5start", "wT3pDMUQVIw");
            addCartoonVideo(context, "5start", "Zn5srfTHp0M");
            addCartoonVideo(context, "5start", "IyYJhcVWx1g");
            addCartoonVideo(context, "5start", "-z0FmNuRt5Y");
            addCartoonVideo(context, "5start", "WGvckO3MSIE");
            addCartoonVideo(context, "5start", "oP6d6vXofEw");
            addCartoonVideo(context, "5start", "c-ZySeeFA5M");
            addCartoonVideo(context, "5start", "rGqunG6qqMQ");
            addCartoonVideo(context, "5start", "FHRm8D1F-JQ");
            addCartoonVideo(context, "5start", "dcKqpQGDK7g");
            addCartoonVideo(context, "5start", "TRsHGcnN2t8");
            addCartoonVideo(context, "5start", "gDGcM18Nax0");
            addCartoonVideo(context, "5start", "nFoH2hq-lVU");
            addCartoonVideo(context, "5start", "ccPDxsWTLqw");
            addCartoonVideo(context, "5start", "hQkXnMMfVns");
            addCartoonVideo(context, "5start", "WLtQduXv4cU");
            addCartoonVideo(context, "5start", "akUN9MKGk6o");
            addCartoonVideo(context, "5start", "SkB3djbLu8s");
            addCartoonVideo(context, "5start", "CdpkkaduYW4");
            addCartoonVideo(context, "5start", "7wu1pNPqtK0");
            addCartoonVideo(context, "5start", "Eh3aGBDcRwQ");
            addCartoonVideo(context, "5start", "spkR0BEV6Dc");
            addCartoonVideo(context, "5start", "JlCwrDHuPqo");
            addCartoonVideo(context, "5start", "et6QqTVr04M");
            addCartoonVideo(context, "5start", "hcsRU63-4X0");
            addCartoonVideo(context, "5start", "CgJ2wD6pRww");
            addCartoonVideo(context, "5start", "gXklG0pTqEM");
            addCartoonVideo(context, "5start", "vF4KXDQUSZk");
            addCartoonVideo(context, "5start", "MFt8tH53MBs");
            addCartoonVideo(context, "5start", "AYfzyghcEuc");
            addCartoonVideo(context, "5start", "moCZqswalCI");
            addCartoonVideo(context, "5start", "X_YVQBchw_8");
            addCartoonVideo(context, "5start", "H75_3WPX2Mg");
            addCartoonVideo(context, "5start", "oVInjTqsfu0");
            addCartoonVideo(context, "5start", "LhH2R3oevok");
            addCartoonVideo(context, "5start", "eQ39X17E44s");
            addCartoonVideo(context, "5start", "dDnZKJ2_imA");
            addCartoonVideo(context, "5start", "9ZquTS0XpAE");
            addCartoonVideo(context, "5start", "x0n_L6JnHCA");
            addCartoonVideo(context, "5start", "ndCPV5uohfE");
            addCartoonVideo(context, "5start", "9fjeLGAIbtE");
            addCartoonVideo(context, "5start", "yILIi0TQZ8I");
            addCartoonVideo(context, "5start", "OrRMsNl47is");
            addCartoonVideo(context, "5start", "pH0D8-YnoKE");
            addCartoonVideo(context, "5start", "7SGzPO2CNec");
            addCartoonVideo(context, "5start", "zCRG4BpT6-w");
            addCartoonVideo(context, "5start", "Qa49hVS6rts");
            addCartoonVideo(context, "5start", "mWjFEH3TVFQ");
            addCartoonVideo(context, "5start", "H8-RUG1eygg");
            addCartoonVideo(context, "5start", "iJK0jYi-Rg4");
            addCartoonVideo(context, "5start", "dm97zsFP5Kw");
            addCartoonVideo(context, "5start", "wo7p9Yc5u24");
            addCartoonVideo(context, "5start", "hQefsCN4D_U");
            addCartoonVideo(context, "5start", "LA8vvQy5GHw");
            addCartoonVideo(context, "5start", "xXu3MWWb2d8");
            addCartoonVideo(context, "5start", "Nn8aY9o2wMg");
            addCartoonVideo(context, "5start", "__MdEsBnY50");
            addCartoonVideo(context, "5start", "Vn3KpFINsZ8");
            addCartoonVideo(context, "5start", "4-ZgPa_sMLc");
            addCartoonVideo(context, "5start", "VlnGaqLcMI8");
            addCartoonVideo(context, "5start", "RD-jtWcIcwc");
            addCartoonVideo(context, "5start", "YhAtRCYcKAk");
            addCartoonVideo(context, "5start", "mmCRICNgAbo");
            addCartoonVideo(context, "5start", "NIrKoZspn_Q");
            addCartoonVideo(context, "5start", "HZgGyv2wT-8");
            addCartoonVideo(context, "5start", "xnNdDATJplw");
            addCartoonVideo(context, "5start", "h5IKeK-ncqk");
            addCartoonVideo(context, "5start", "hN7rak9HlZk");
            addCartoonVideo(context, "5start", "gj9XuQ93uek");
            addCartoonVideo(context, "5start", "fGTMmmtRPtM");
            addCartoonVideo(context, "5start", "Ex9SZG44PWM");
            addCartoonVideo(context, "5start", "nxk_JKXLGoo");
            addCartoonVideo(context, "5start", "AQnAPIqqBr8");
            addCartoonVideo(context, "5start", "_Xn-W_PauMU");
            addCartoonVideo(context, "5start", "Lgpd91gcv1A");
            addCartoonVideo(context, "5start", "7ahWHF5eEtM");
            addCartoonVideo(context, "5start", "VNV_r2ikf3A");
            addCartoonVideo(context, "5start", "h_jMr6uGW9k");
            addCartoonVideo(context, "5start", "NWbnlh5PaVI");
            addCartoonVideo(context, "5start", "_WcbsVIft8M");
            addCartoonVideo(context, "5start", "vxz10XS7_rg");
            addCartoonVideo(context, "5start", "KPpfIkSM3o8");
            addCartoonVideo(context, "5start", "peA6FP_Ekuc");
            addCartoonVideo(context, "5start", "kzqW01ia90Q");
            addCartoonVideo(context, "5start", "WQhIW3HflK8");
            addCartoonVideo(context, "5start", "_OnDPI5a-L4");
            addCartoonVideo(context, "5start", "kxdiAjuSJsY");
            addCartoonVideo(context, "5start", "FbYlw3h1lko");
            addCartoonVideo(context, "5start", "JUpkZXvr9Fk");
            addCartoonVideo(context, "5start", "kIkPSGRNN2w");
            addCartoonVideo(context, "5start", "vRMJ_D324XI");
            addCartoonVideo(context, "5start", "w5l6V_M8Pac");
            addCartoonVideo(context, "5start", "xZyor-G803c");
            addCartoonVideo(context, "5start", "1hmippdwmQ4");
            addCartoonVideo(context, "5start", "Irs-VUYk5HE");
            addCartoonVideo(context, "5start", "TMJm4e1qpG4");
            addCartoonVideo(context, "5start", "cMvJhHs-7SI");
            addCartoonVideo(context, "5start", "lATLzi9NLiE");
            addCartoonVideo(context, "5start", "8ngFHUxYu5c");
            addCartoonVideo(context, "5start", "Ln8sAzyca4s");
            addCartoonVideo(context, "5start", "U6QD3ZR0suo");
            addCartoonVideo(context, "5start", "AlyGW5WITMs");
            addCartoonVideo(context, "5start", "HmO_3FMTNxg");
            addCartoonVideo(context, "5start", "M_fuFYS3fSg");
            addCartoonVideo(context, "5start", "Zhplak8n4a0");
            addCartoonVideo(context, "5start", "4lendlzNWvY");
            addCartoonVideo(context, "5start", "5TBoYVEFfiE");
            addCartoonVideo(context, "5start", "E5s_Sy_ulKs");
            addCartoonVideo(context, "5start", "VpKV0kLHNEI");
            addCartoonVideo(context, "5start", "byERbdDmXk4");
            addCartoonVideo(context, "5start", "Qxrt_8e2Rf4");
            addCartoonVideo(context, "5start", "CZZISK-WoMY");
            addCartoonVideo(context, "5start", "XdyixRLhDN0");
            addCartoonVideo(context, "5start", "Tzj-RFPx1Hg");
            addCartoonVideo(context, "5start", "q4G7QX15NE8");
            addCartoonVideo(context, "5start", "k2UHl_wfhB8");
            addCartoonVideo(context, "5start", "4tn7yFXDaRU");
            addCartoonVideo(context, "5start", "19TKuxDmwD8");
            addCartoonVideo(context, "5start", "Whw9ogIzJZM");
            addCartoonVideo(context, "5start", "bgZjsH-xMdI");
            addCartoonVideo(context, "5start", "gHISCgMlEzE");
            addCartoonVideo(context, "5start", "y1LVskKmOX0");


            // Registration is sent only inside the seeding branch, so it runs exactly as often as
            // seeding does. The size comes from HardWare as strings, width first and then height.
            // execute returns at once. The request runs in the background and nothing here waits
            // for it or reads its result.
            new PureDataFromServerAddUserAccount(context, ShareData.appID, HardWare.getWidth(context), HardWare.getHeight(context)).execute();
        }
    }

    /**
     * Counts the rows of the cartoon info table.
     */
    public static int CartoonRowCount(Context context) {
        // Returns the LocalDataBase count unchanged. Unlike CartoonVideoRowCount it takes no
        // category.
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCountOfRowInCartoonInfoTable();
    }

    /**
     * Counts the rows for one category. initCartoon makes the same count with "5start" to decide
     * whether to seed, so a caller passing "5start" gets 0 before seeding and 126 right after
     * seeding an empty table.
     */
    public static int CartoonVideoRowCount(Context context, String category) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCountOfRowInCartoonVideoInfoTable(category);
    }
}
