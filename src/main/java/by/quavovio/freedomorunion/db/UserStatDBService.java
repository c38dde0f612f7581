/*
 * Loads and saves per-player statistics keyed case-sensitively by a string serverId. getUserStat
 * by uuid returns the stored record, or a zeroed default when the result has no serverId. The User
 * overload then lays fresh online totals and achievement fields from a server user over that
 * record. reSaveItem writes a record back and then signals success.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.UserStat;
import by.quavovio.freedomorunion.net.response.load.UserStat_;
import by.quavovio.freedomorunion.net.response.user.User;

import io.objectbox.query.QueryBuilder;

public class UserStatDBService extends BaseDBService<UserStat> {

    @Override
    protected Class getType() {
        return UserStat.class;
    }

    @Override
    protected UserStat getErrorItem() {
        return new UserStat();
    }

    public void reSaveItem(UserStat userStat, BaseDBService.DaoListener onResponse) {
        // The first matching record is looked up, but the callback writes back the given userStat
        // through reSave rather than the found one, then reports success.
        addSubscribe(initOneDisposable(() -> builder.equal(UserStat_.serverId, userStat.getServerId(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                        .build().findFirst(),
                uStat -> {
                    super.reSave(userStat);
                    onResponse.onSuccess();
                }));
    }

    public void getUserStat(String uuid, BaseDBService.DaoObjectListener<UserStat> onUserStat) {

        addSubscribe(
                initOneDisposable(() -> builder.equal(UserStat_.serverId, uuid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                                .build().findFirst(),
                        userStat -> {
                            // A result whose serverId is null counts as no stored record, and is
                            // swapped for a zeroed default carrying the requested uuid.
                            if(userStat.getServerId() == null)  {
                                userStat = initUserDefault(uuid);
                            }
                            onUserStat.onLoad(userStat);
                        }));

    }

    /**
     * Sets the uuid, and sets every online and offline counter and every achievement field listed
     * to zero; the name is not set here.
     */
    private UserStat initUserDefault(String uuid) {
        final UserStat u = new UserStat();
        u.setServerId(uuid);

        u.setGameOnly(0);
        u.setGameWin(0);
        u.setGameLose(0);
        u.setGameWinLose(0);

        u.setGameOnlyNet(0);
        u.setGameWinNet(0);
        u.setGameLoseNet(0);
        u.setGameWinLoseNet(0);

        u.setIsStoneWall(0);
        u.setIsBuilder1(0);
        u.setIsBuilder2(0);
        u.setIsBuilder3(0);
        u.setIsBuilder4(0);
        u.setIsAppomattox(0);
        u.setIsTurtle(0);
        u.setIsMenacingLook(0);
        u.setIsPatient(0);
        u.setIsMedusa(0);
        u.setIsCollector1(0);
        u.setIsCollector2(0);
        u.setIsCollector3(0);
        u.setIsCollector4(0);
        u.setIsMcClellan1(0);
        u.setIsMcClellan2(0);
        u.setIsMcClellan3(0);
        u.setIsMcClellan4(0);
        u.setIsGrant1(0);
        u.setIsGrant2(0);
        u.setIsGrant3(0);
        u.setIsGrant4(0);
        u.setIsDavid(0);
        u.setIsBully(0);

        return u;
    }

    public void getUserStat(User user, BaseDBService.DaoObjectListener<UserStat> onUserStat) {
        // Offline counters (the ones without Net) keep their stored values; only the name, the Net
        // counters and the achievement fields are overwritten from the User. For example, a stored
        // GameWin of 4 stays 4 while GameWinNet takes the server's value.
        getUserStat(user.getUuid(), userStat -> {
            userStat.setName(user.getName());

            userStat.setGameOnlyNet(user.getGameOnly());
            userStat.setGameWinNet(user.getGameWin());
            // The server's GameLoseWin value fills GameWinLoseNet; the two names differ only in
            // word order.
            userStat.setGameWinLoseNet(user.getGameLoseWin());
            userStat.setGameLoseNet(user.getGameLose());

            // Each achievement field is copied one to one from the User's achievements, so a field
            // added to UserStat needs a line here and in initUserDefault to stay in step.
            userStat.setIsStoneWall(user.getAchievements().getIsStoneWall());
            userStat.setIsBuilder1(user.getAchievements().getIsBuilder1());
            userStat.setIsBuilder2(user.getAchievements().getIsBuilder2());
            userStat.setIsBuilder3(user.getAchievements().getIsBuilder3());
            userStat.setIsBuilder4(user.getAchievements().getIsBuilder4());
            userStat.setIsAppomattox(user.getAchievements().getIsAppomattox());
            userStat.setIsTurtle(user.getAchievements().getIsTurtle());
            userStat.setIsMenacingLook(user.getAchievements().getIsMenacingLook());
            userStat.setIsPatient(user.getAchievements().getIsPatient());
            userStat.setIsMedusa(user.getAchievements().getIsMedusa());
            userStat.setIsCollector1(user.getAchievements().getIsCollector1());
            userStat.setIsCollector2(user.getAchievements().getIsCollector2());
            userStat.setIsCollector3(user.getAchievements().getIsCollector3());
            userStat.setIsCollector4(user.getAchievements().getIsCollector4());
            userStat.setIsMcClellan1(user.getAchievements().getIsMcClellan1());
            userStat.setIsMcClellan2(user.getAchievements().getIsMcClellan2());
            userStat.setIsMcClellan3(user.getAchievements().getIsMcClellan3());
            userStat.setIsMcClellan4(user.getAchievements().getIsMcClellan4());
            userStat.setIsGrant1(user.getAchievements().getIsGrant1());
            userStat.setIsGrant2(user.getAchievements().getIsGrant2());
            userStat.setIsGrant3(user.getAchievements().getIsGrant3());
            userStat.setIsGrant4(user.getAchievements().getIsGrant4());
            userStat.setIsDavid(user.getAchievements().getIsDavid());
            userStat.setIsBully(user.getAchievements().getIsBully());
            onUserStat.onLoad(userStat);
        });
    }
}
