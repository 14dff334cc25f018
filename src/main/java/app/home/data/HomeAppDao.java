package app.home.data;

/**
 * The pending delayed task HomeRepository's channel code keeps and cancels (its connectivity
 * timer); the scheduler's task type extends it. Not the home_app DAO, which is AppDao.
 */
public abstract class HomeAppDao {
    public abstract void cancel();
}
