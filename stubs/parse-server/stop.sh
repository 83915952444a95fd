#!/usr/bin/env bash
# Stops what start.sh started: parse-server, then its PostgreSQL cluster.
state=${PARSE_STANDIN_DIR:-/tmp/velnotra-parse}
[ -f "$state/parse.pid" ] && kill "$(cat "$state/parse.pid")" 2>/dev/null && rm -f "$state/parse.pid"
bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
if [ -f "$state/pg/PG_VERSION" ]; then
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$bin/pg_ctl" -D "$state/pg" -m fast stop >/dev/null 2>&1
  else "$bin/pg_ctl" -D "$state/pg" -m fast stop >/dev/null 2>&1; fi
fi
exit 0
