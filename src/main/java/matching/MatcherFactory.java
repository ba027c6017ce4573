/*
 * Creates a Matcher for a given DataSource and alternate-cache-key flag.
 */
package matching;

import com.bumptech.glide.load.DataSource;

public interface MatcherFactory {
    Matcher create(DataSource dataSource, boolean isAlternateCacheKey);
}
