package com.brirenor.mw.backend;

/**
 * The endpoint modules. A module is a class with {@code static void register(Backend b)} that calls
 * {@code b.on("Group/action", handler)} for each of its endpoints; to add one, add its line below.
 */
final class Modules {
    private Modules() {
    }

    static void registerAll(Backend b) {
        LoginApi.register(b);
        MemberApi.register(b);
        HomeApi.register(b);
        FindApi.register(b);
        MessageApi.register(b);
        MineApi.register(b);
        ShopApi.register(b);
        ContentApi.register(b);
        ReviewApi.register(b);
        ActionApi.register(b);
        SearchApi.register(b);
        PublishApi.register(b);
        GameApi.register(b);
        CircleApi.register(b);
    }
}
