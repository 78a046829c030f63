/*
 * Replaces legacy role ids with client roles from a fixed six-entry table, logging each
 * replacement. It also checks whether a config code lies in one of two accepted ranges.
 */
package unnamed;

public final class LegacyRoles {
   public static final LogTag logger = LogTag.of("bmk");
   // Legacy role followed by the client role that replaces it.
   static final FdMap LEGACY_ROLE_MAP = FdMap.ofEntries(
      "3649180271731021675", "10167985913044593434",
      "7923848966216590666", "14589082030786492895",
      "418124939180967388", "5848825322855942324",
      "15018369527000359173", "4341791953025243445",
      "10085173703611871103", "9353767029546147385",
      "4970947506931743799", "6642565339740637386"
   );

   public static String mapLegacyRole(String role) {
      FdMap roleMap = LEGACY_ROLE_MAP;
      if (roleMap.containsKey(role)) {
         logger.atInfo().withLine(251).log("Replacing legacy role %s with MDD client role", role);
         // Roles missing from the table are returned unchanged, so the method is a no-op for
         // current roles.
         role = (String)roleMap.get(role);
      }

      return role;
   }

   public static boolean hasValidCode(EngineConfig config) {
      // Accepts 10000 to 10499 and 11000 to 11099, so 10500 and 10999 fail while 11099 passes.
      return config.code >= 10000 && config.code < 10500 || config.code >= 11000 && config.code < 11100;
   }
}
