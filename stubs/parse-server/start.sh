#!/usr/bin/env bash
# Starts the Parse stand-in (see index.js): a private PostgreSQL cluster (with PostGIS) and parse-server, both on
# 127.0.0.1. Returns at once when the server already answers; gives up after 60 s. stop.sh stops both.
# Settings: PARSE_STANDIN_DIR (data and logs, default /tmp/velnotra-parse), PARSE_PG_PORT (54329),
# PARSE_PORT (1337; the app's default server is http://127.0.0.1:1337/parse/).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
state=${PARSE_STANDIN_DIR:-/tmp/velnotra-parse}
pg_port=${PARSE_PG_PORT:-54329}
port=${PARSE_PORT:-1337}
health=http://127.0.0.1:$port/parse/health

version=$(cat "$here/index.js" "$here/cloud.js" "$here/package-lock.json" | sha1sum | cut -c1-12)
if curl -sf "$health" >/dev/null; then
  running=$(curl -s -X POST -H "X-Parse-Application-Id: ${PARSE_APP_ID:-velnotra}" -H "X-Parse-Client-Key: ${PARSE_CLIENT_KEY:-velnotra-client}" \
    "http://127.0.0.1:$port/parse/functions/standinVersion" | sed -n 's/.*"result":"\([^"]*\)".*/\1/p')
  [ "$running" = "$version" ] ||
    echo "warning: the parse-server on port $port runs other stand-in code (another checkout's?); stop.sh and start.sh run this one" >&2
  exit 0
fi
# npm ci again when the lock file changed since the last install (npm keeps its copy in node_modules)
[ "$here/node_modules/.package-lock.json" -nt "$here/package-lock.json" ] || (cd "$here" && npm ci --no-audit --no-fund --loglevel=error)
# parse-server's PostgreSQL adapter stores a polygon's [latitude, longitude] points as such but checks
# them the other way round, so it refuses every polygon east of 90 E (all of China's camera location
# regions): the check takes them in their order
sed -i 's/GeoPoint._validate(parseFloat(point\[1\]), parseFloat(point\[0\]))/GeoPoint._validate(parseFloat(point[0]), parseFloat(point[1]))/' \
  "$here/node_modules/parse-server/lib/Adapters/Storage/Postgres/PostgresStorageAdapter.js"
bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
# PostgreSQL refuses to run as root
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
mkdir -p "$state"
[ "$(id -u)" = 0 ] && chown postgres "$state"
[ -f "$state/pg/PG_VERSION" ] || as_pg "$bin/initdb" -D "$state/pg" -U velnotra --auth=trust >/dev/null
as_pg "$bin/pg_ctl" -D "$state/pg" status >/dev/null 2>&1 ||
  as_pg "$bin/pg_ctl" -D "$state/pg" -l "$state/pg.log" -w -t 60 \
    -o "-p $pg_port -k $state -c listen_addresses=127.0.0.1" start >/dev/null
psql=("$bin/psql" -h 127.0.0.1 -p "$pg_port" -U velnotra -d postgres -tAc)
[ "$("${psql[@]}" "select 1 from pg_database where datname = 'velnotra'")" = 1 ] ||
  "${psql[@]}" "create database velnotra" >/dev/null
# parse-server's geo queries (near, within a radius, polygons) need PostGIS (Debian's postgis)
PGOPTIONS="-c client_min_messages=warning" "$bin/psql" -h 127.0.0.1 -p "$pg_port" -U velnotra -d velnotra -qtAc "create extension if not exists postgis" >/dev/null
# run in the data folder: parse-server writes its own logs under the working directory
cd "$state"
PARSE_DATABASE_URI="postgres://velnotra@127.0.0.1:$pg_port/velnotra" PARSE_PORT=$port PARSE_LOGS_FOLDER="$state/logs" \
  PARSE_STANDIN_VERSION=$version \
  nohup node "$here/index.js" >"$state/parse.log" 2>&1 &
echo $! >"$state/parse.pid"
for _ in $(seq 120); do
  curl -sf "$health" >/dev/null && exit 0
  kill -0 "$(cat "$state/parse.pid")" 2>/dev/null || break
  sleep 0.5
done
echo "parse-server did not start; see $state/parse.log" >&2
tail -20 "$state/parse.log" >&2
exit 1
