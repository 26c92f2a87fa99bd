/*
 * Only deleteAll is declared; other statements are HeadingDao_Impl fields.
 */
package dao;

/**
 * Access to the Headings table; MyDatabase_Impl hands out HeadingDao_Impl.
 */
public interface HeadingDao {
    void deleteAll();
}
