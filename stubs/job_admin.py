# Stand-in for the job admin server: keeps jobs in memory and runs none.
# python3 stubs/job_admin.py [port]  (on 127.0.0.1, port 8990 by default)
import json, re, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

jobs = []

class Admin(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers['Content-Length'])).decode()
        form = dict(re.findall(r'name="(\w+)"\r\n(?:.+\r\n)*\r\n(.*)\r\n', body))  # multipart/form-data
        if self.path.endswith('/add'):
            jobs.append(dict(json.loads(body), id=len(jobs) + 1))
            reply = {'code': 200, 'content': str(len(jobs))}
        elif self.path.endswith('/start'):
            reply = {'code': 500, 'msg': 'no job with id ' + form['id']}
            for job in jobs:
                if str(job['id']) == form['id']:
                    job['triggerStatus'] = 1
                    reply = {'code': 200}
        else:
            group = [job for job in jobs if str(job['jobGroup']) == form['jobGroup']]
            start = int(form['start'])
            reply = {'recordsTotal': len(group), 'data': group[start:start + int(form['length'])]}
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())

HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8990), Admin).serve_forever()
