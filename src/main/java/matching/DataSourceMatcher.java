/*
 * Matcher that rejects everything: matches returns false for any data. Its factory hands out one
 * shared instance whatever DataSource and flag it is asked for.
 */
package matching;

import com.bumptech.glide.load.DataSource;

public class DataSourceMatcher implements Matcher {
    static final DataSourceMatcher INSTANCE = new DataSourceMatcher();
    private static final MatcherFactory DEFAULT_FACTORY = new DataSourceMatcher.ConstantMatcherFactory();

    public static MatcherFactory getFactory() {
        return DEFAULT_FACTORY;
    }

    @Override
    public boolean matches(Object data, Callback cb) {
        return false;
    }

    public static class ConstantMatcherFactory implements MatcherFactory {
        @Override
        public Matcher create(DataSource dataSource, boolean isAlternateCacheKey) {
            return DataSourceMatcher.INSTANCE;
        }
    }
}
