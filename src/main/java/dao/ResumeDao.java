/*
 * Only deleteAll is declared; other statements are ResumeDao_Impl fields.
 */
package dao;

/**
 * Access to the Resume table; MyDatabase_Impl hands out ResumeDao_Impl.
 */
public interface ResumeDao {
    void deleteAll();
}
