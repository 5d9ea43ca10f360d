package standin;

/**
 * The one way to make a paid course watchable on the stand-in server, which never marks anything paid itself: it
 * lies among the tests alone, as if the course were bought elsewhere.
 */
public final class PaidCourses {

    private PaidCourses() {
    }

    /** Lets the user with this phone watch a paid course. */
    public static void grant(EduServer server, String phone, String courseNo) {
        Store store = server.store;
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            if (u == null) {
                u = store.newUser(phone);
            }
            u.granted.add(courseNo);
        }
    }
}
