package unnamed;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Picks the entry of a time zone table that best matches the default time zone, trying
 * progressively looser criteria in five passes.
 */
public final class TimeZoneMatcher
{
	private static final Logger2 logger = Logger2.forName("brw");

	/**
	 * Returns the first table entry matching {@link TimeZone#getDefault()}, or null if none matches.
	 * The number of the pass that found the match (0 if none) is logged as event 783 when both the
	 * environment and the event logger are given.
	 */
	public static TimeZoneEntry resolveTimeZone(List<TimeZoneEntry> tzTable,
												ScriptEnvironment scriptEnvironment,
												BootstrapEventLogger eventLogger)
	{
		int matchState = 0;
		SetupEvent setupEvent = null;
		// The default zone and the clock are read once so every pass compares at the same instant.
		String defaultTimeZoneId = TimeZone.getDefault().getID();
		long defaultStartingTimeInMs = System.currentTimeMillis();
		TimeZone defaultTimeZone = TimeZone.getTimeZone(defaultTimeZoneId);

		TimeZoneEntry resultTimeZone = null;

		if (tzTable != null)
		{
			// Pass 1: entry with the same id as the default time zone
			for (TimeZoneEntry entry : tzTable)
			{
				if (entry.id.equals(defaultTimeZoneId))
				{
					matchState = 1;
					resultTimeZone = entry;
					break;
				}
			}

			// Pass 2: entry whose time zone has the same rules as the default time zone
			if (resultTimeZone == null)
			{
				for (TimeZoneEntry entry : tzTable)
				{
					TimeZone tempTimeZone = TimeZone.getTimeZone(entry.id);

					// TimeZone.getTimeZone returns GMT for an id it does not know, and
					// isSameZoneId rejects that fallback.
					if (isSameZoneId(tempTimeZone, entry) && defaultTimeZone.hasSameRules(tempTimeZone))
					{
						matchState = 2;
						resultTimeZone = entry;
						break;
					}
				}
			}

			// Pass 3: entry with the same current offset whose next transition happens at the same
			// instant, to the same offset and with the same daylight time state as the default time zone
			int defaultTimeZoneOffset = defaultTimeZone.getOffset(defaultStartingTimeInMs);

			if (resultTimeZone == null)
			{
				try
				{
					// SHORT_IDS lets three-letter ids resolve. An id that cannot be parsed throws,
					// and the outer catch ends this pass.
					ZoneId defaultZoneId = ZoneId.of(defaultTimeZone.getID(), ZoneId.SHORT_IDS);
					Instant timeInstant = Instant.ofEpochMilli(defaultStartingTimeInMs);

					// calculate next jump of the default time zone
					ZoneOffsetTransition next = defaultZoneId.getRules().nextTransition(timeInstant);
					// A default zone with no further transitions skips this pass.
					if (next != null)
					{
						long defaultUtcTimestamp = next.getInstant().toEpochMilli();


						for (TimeZoneEntry entry : tzTable)
						{
							TimeZone tempTimeZone = TimeZone.getTimeZone(entry.id);

							// Entries with a different current offset cannot match.
							if (defaultTimeZoneOffset != tempTimeZone.getOffset(defaultStartingTimeInMs))
							{
								continue;
							}

							// -1 stands for no next transition and never equals a real transition
							// time.
							long entryUtcTimestamp = -1;
							int defaultTimeZoneUTCOffset, entryUTCOffset;
							try
							{
								ZoneId entryZoneId = ZoneId.of(entry.id);
								ZoneOffsetTransition entryJump = entryZoneId.getRules().nextTransition(timeInstant);
								if (entryJump != null)
								{
									entryUtcTimestamp = entryJump.getInstant().toEpochMilli();
								}
								ZoneRules defaultRules = defaultZoneId.getRules();
								// Both offsets are taken at the default zone's transition instant,
								// which is the offset in force after the jump.
								defaultTimeZoneUTCOffset = defaultRules.getOffset(next.getInstant()).getTotalSeconds();
								entryUTCOffset = entryZoneId.getRules().getOffset(next.getInstant()).getTotalSeconds();

							}
							catch (IllegalArgumentException | DateTimeException ex)
							{
								// The entry is skipped; the id comparison result is not used.
								isSameZoneId(tempTimeZone, entry);
								continue;
							}

							if (defaultUtcTimestamp == entryUtcTimestamp &&
								defaultTimeZoneUTCOffset == entryUTCOffset)
							{
								// if both DST check with same Date
								Date jumpDate = new Date(defaultUtcTimestamp);

								// Zones must also agree on daylight time at that instant.
								if (defaultTimeZone.inDaylightTime(jumpDate) == tempTimeZone.inDaylightTime(jumpDate))
								{
									matchState = 3;
									resultTimeZone = entry;
									break;
								}
							}
						}
					}
				}
				catch (RuntimeException ex)
				{
					// Unable to set resultTimeZone
					Log2.logWithCause(logger.atSevere(), "Exception encountered while trying to locate resultTimeZone",
						   '\u029a', ex);
				}
			}

			// Pass 4: if the earlier passes failed,
			// iterate tzTable for matching zoneId, offset and daylight time usage
			if (resultTimeZone == null)
			{
				// Unlike pass 3, transition dates may differ. Pass 5 also drops the daylight
				// check, so the stricter passes must stay first.
				boolean defaultUseDaylightTime = defaultTimeZone.useDaylightTime();
				for (TimeZoneEntry entry : tzTable)
				{
					TimeZone tempTimeZone = TimeZone.getTimeZone(entry.id);
					if (isSameZoneId(tempTimeZone, entry) &&
						defaultTimeZoneOffset == tempTimeZone.getOffset(defaultStartingTimeInMs) &&
						defaultUseDaylightTime == tempTimeZone.useDaylightTime())
					{
						matchState = 4;
						resultTimeZone = entry;
						break;
					}
				}
			}

			// Pass 5: if pass 4 failed,
			// iterate tzTable for matching zoneId, offset
			if (resultTimeZone == null)
			{
				for (TimeZoneEntry entry : tzTable)
				{
					TimeZone tempTimeZone = TimeZone.getTimeZone(entry.id);
					if (isSameZoneId(tempTimeZone, entry) &&
						defaultTimeZoneOffset == tempTimeZone.getOffset(defaultStartingTimeInMs))
					{
						matchState = 5;
						resultTimeZone = entry;
						break;
					}
				}
			}
		}

		// matchState stays 0 when nothing matched or tzTable is null.
		if (scriptEnvironment != null && eventLogger != null)
		{
			setupEvent = eventLogger.createEvent(783);
			setupEvent.setValue(matchState);
			scriptEnvironment.logTimedEvent(setupEvent);
		}

		return resultTimeZone;
	}

	/**
	 * Ids that TimeZone does not recognise resolve to another id and fail this check.
	 */
	private static boolean isSameZoneId(TimeZone tempTimeZone, TimeZoneEntry entry)
	{
		if (tempTimeZone.getID().equals(entry.id))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
