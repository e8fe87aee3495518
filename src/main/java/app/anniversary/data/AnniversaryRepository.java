package app.anniversary.data;

import anniversary.AnniversaryDao;

/**
 * The anniversary milestones' data source, handed to AnniversaryViewModel.
 */
public final class AnniversaryRepository {
    public final AnniversaryDao dao;

    public AnniversaryRepository(AnniversaryDao dao) {
        this.dao = dao;
    }
}
