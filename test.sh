#!/usr/bin/env bash
# Builds the stand-in server (stubs/) and the plug-in, and runs all tests. Where MariaDB is installed,
# it is started when not running, with the database and user that the MySQL test's configuration names.
set -e
cd "$(dirname "$0")"
if command -v mariadb >/dev/null; then
	if ! mariadb-admin ping >/dev/null 2>&1; then
		service mariadb start >/dev/null
	fi
	for host in localhost 127.0.0.1; do
		mariadb -u root -e "CREATE DATABASE IF NOT EXISTS parkour_test;
			CREATE USER IF NOT EXISTS 'parkour'@'$host' IDENTIFIED BY 'parkour';
			GRANT ALL ON parkour_test.* TO 'parkour'@'$host';"
	done
fi
mvn -q -f stubs install
mvn test
